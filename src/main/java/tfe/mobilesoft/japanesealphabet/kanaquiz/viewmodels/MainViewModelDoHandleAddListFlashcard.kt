/*
 * Loads flashcards for the six checked kana groups on the IO dispatcher. If the list is empty, it
 * shows a snackbar; otherwise it may shuffle the list and then opens the flashcard screen.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels

import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tfe.mobilesoft.japanesealphabet.kanaquiz.R

internal suspend fun MainViewModel.addFlashcardItems(
    checkBoxHiraBasic: Boolean,
    checkBoxHiraDakuon: Boolean,
    checkBoxHiraYoon: Boolean,
    checkBoxKataBasic: Boolean,
    checkBoxKataDakuon: Boolean,
    checkBoxKataYoon: Boolean
) {
    // load flashcards
    withContext(Dispatchers.IO) {
        addListFlashcards(
            checkBoxHiraBasic, checkBoxHiraDakuon, checkBoxHiraYoon,
            checkBoxKataBasic, checkBoxKataDakuon, checkBoxKataYoon
        )
    }

    if (mListFlashCard.isEmpty()) {
        mSnackBarShortLiveData.value = R.string.message_select_at_least_one_item
    } else {
        // shuffle flashcard
        if (mSessionManager.isShuffleFlashcard()) {
            // The shuffle works in place only when the session setting is on, and it runs before
            // navigation so the order is fixed when the screen opens.
            Collections.shuffle(mListFlashCard)
        }
        // direct to FlashcardScreen
        mDirectMainScreenToFlashcardScreen.call()
    }
}
