/*
 * Loads the true/false one-sound game questions off the main thread, then either shows a short
 * snackbar message or opens the game screen. The six checkbox flags travel with the view model in
 * a DoHandleAddFreakingGameOneSound holder, and FreakingGameOneSoundFiller reads them from there.
 * After withContext returns, the code checks mListFreakingGameOneSound and sees whatever state the
 * fill left.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tfe.mobilesoft.japanesealphabet.kanaquiz.R

internal suspend fun MainViewModel.addFreakingGameOneSoundItems(
    checkBoxHiraBasic: Boolean,
    checkBoxHiraDakuon: Boolean,
    checkBoxHiraYoon: Boolean,
    checkBoxKataBasic: Boolean,
    checkBoxKataDakuon: Boolean,
    checkBoxKataYoon: Boolean
) {
    // load questions
    withContext(Dispatchers.IO) {
        FreakingGameOneSoundFiller(DoHandleAddFreakingGameOneSound(
            this@addFreakingGameOneSoundItems, checkBoxHiraBasic, checkBoxHiraDakuon, checkBoxHiraYoon,
            checkBoxKataBasic, checkBoxKataDakuon, checkBoxKataYoon
        )).fill()
    }

    // This check stays outside the IO block because LiveData's value setter must be called on the
    // main thread.
    if (mListFreakingGameOneSound.isEmpty()) {
        mSnackBarShortLiveData.value = R.string.message_select_at_least_one_item
    } else {
        // direct to FreakingGameOneSoundScreen
        mDirectMainScreenToFreakingGameOneSoundScreen.call()
    }
}

/**
 * The view model and the six group flags that the true/false game fillers read.
 */
class DoHandleAddFreakingGameOneSound(
    val viewModel: MainViewModel,
    val checkBoxHiraBasic: Boolean,
    val checkBoxHiraDakuon: Boolean,
    val checkBoxHiraYoon: Boolean,
    val checkBoxKataBasic: Boolean,
    val checkBoxKataDakuon: Boolean,
    val checkBoxKataYoon: Boolean
)
