package tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels

import androidx.lifecycle.ViewModel

import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.SingleLiveEvent

/**
 * Shared state for quiz screens: the running score in mCount plus events the view observes to show
 * dialogs or remove listeners.
 */
abstract class BaseQuizViewModel: ViewModel() {
    /**
     * variable indicate current score
     */
    var mCount: Int = 0

    /**
     * result dialog fragment displaying live data
     */
    var mShowResultDialogFragment = SingleLiveEvent<Int>()

    /**
     * confirm review dialog
     */
    var mShowConfirmReviewDialogFragment = SingleLiveEvent<Unit>()

    /**
     * confirm exit quiz dialog
     */
    var mShowConfirmExitQuizDialogFragment = SingleLiveEvent<Unit>()

    /**
     * remove listener live data
     */
    var mRemoveListenerViewChildLiveData = SingleLiveEvent<Unit>()

}
