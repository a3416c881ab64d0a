/*
 * Adds one event field, mGotoNextQuizTypeTwoLiveData, to BaseQuizViewModel and logs each time an
 * instance is created.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels

import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.SingleLiveEvent
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.Logger

class QuizTwoLetterViewModel : BaseQuizViewModel() {
    var mGotoNextQuizTypeTwoLiveData = SingleLiveEvent<Unit>()

    init {
        Logger.d("TAG:QuizTwoVM", "init")
    }

}
