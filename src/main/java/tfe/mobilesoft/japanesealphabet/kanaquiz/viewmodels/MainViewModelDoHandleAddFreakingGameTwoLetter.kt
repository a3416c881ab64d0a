package tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tfe.mobilesoft.japanesealphabet.kanaquiz.R

internal suspend fun MainViewModel.addFreakingGameTwoLetterItems(
    checkBoxHiraBasic: Boolean,
    checkBoxHiraDakuon: Boolean,
    checkBoxHiraYoon: Boolean,
    checkBoxKataBasic: Boolean,
    checkBoxKataDakuon: Boolean,
    checkBoxKataYoon: Boolean
) {
    // load questions
    withContext(Dispatchers.IO) {
        // Loads on the IO dispatcher, from the groups picked by the six checkbox flags.
        FreakingGameTwoLetterFill(FreakingGameTwoLetterSetup(
            this@addFreakingGameTwoLetterItems, checkBoxHiraBasic, checkBoxHiraDakuon, checkBoxHiraYoon,
            checkBoxKataBasic, checkBoxKataDakuon, checkBoxKataYoon
        )).fill()
    }

    // No questions loaded: show the select-at-least-one message instead of navigating.
    if (mListFreakingGameTwoLetter.isEmpty()) {
        mSnackBarShortLiveData.value = R.string.message_select_at_least_one_item
    } else {
        // direct to FreakingGameTwoLetterScreen
        mDirectMainScreenToFreakingGameTwoLetterScreen.call()
    }
}

/**
 * FreakingGameTwoLetterFill reads the same view model and six group flags as the one-sound filler.
 */
typealias FreakingGameTwoLetterSetup = DoHandleAddFreakingGameOneSound
