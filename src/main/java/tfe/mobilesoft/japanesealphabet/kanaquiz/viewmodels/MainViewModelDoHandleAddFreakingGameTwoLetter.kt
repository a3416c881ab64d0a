package tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tfe.mobilesoft.japanesealphabet.kanaquiz.R

internal suspend fun MainViewModel.doHandleAddFreakingGameTwoLetter(
    checkBoxHiraBasic: Boolean,
    checkBoxHiraDakuon: Boolean,
    checkBoxHiraYoon: Boolean,
    checkBoxKataBasic: Boolean,
    checkBoxKataDakuon: Boolean,
    checkBoxKataYoon: Boolean
) {
    // load questions
    withContext(Dispatchers.IO) {
        // Loads on the IO dispatcher; the checkbox flags are not passed to the loader here.
        loadFreakingGameTwoLetter()
    }

    // No questions loaded: show the select-at-least-one message instead of navigating.
    if (mListFreakingGameTwoLetter.isEmpty()) {
        mSnackBarShortLiveData.value = R.string.message_select_at_least_one_item
    } else {
        // direct to FreakingGameTwoLetterScreen
        mDirectMainScreenToFreakingGameTwoLetterScreen.call()
    }
}
