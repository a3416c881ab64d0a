/*
 * Loads one-sound quiz questions for the six checked kana groups on the IO dispatcher through
 * QuizOneSoundLoader. If mListQuizOneSound is empty, it shows a short snackbar; otherwise it fires
 * the event to open the quiz screen.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tfe.mobilesoft.japanesealphabet.kanaquiz.R

internal suspend fun MainViewModel.addQuizOneSoundItems(
    checkBoxHiraBasic: Boolean,
    checkBoxHiraDakuon: Boolean,
    checkBoxHiraYoon: Boolean,
    checkBoxKataBasic: Boolean,
    checkBoxKataDakuon: Boolean,
    checkBoxKataYoon: Boolean
) {
    // load questions
    withContext(Dispatchers.IO) {
        QuizOneSoundLoader(
            this@addQuizOneSoundItems, checkBoxHiraBasic, checkBoxHiraDakuon, checkBoxHiraYoon,
            checkBoxKataBasic, checkBoxKataDakuon, checkBoxKataYoon
        ).load()
    }

    // This runs only after withContext resumes, so the load has finished before the list is
    // checked.
    if (mListQuizOneSound.isEmpty()) {
        mSnackBarShortLiveData.value = R.string.message_select_at_least_one_item
    } else {
        // direct to QuizOneSoundScreen
        mDirectMainScreenToQuizOneSoundScreen.call()
    }
}
