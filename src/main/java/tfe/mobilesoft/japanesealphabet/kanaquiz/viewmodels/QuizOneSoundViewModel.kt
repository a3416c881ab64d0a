/*
 * Adds one event field, mGotoNextQuizTypeOneLiveData, to BaseQuizViewModel and logs each time an
 * instance is created.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels

import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.SingleLiveEvent
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.Logger

class QuizOneSoundViewModel : BaseQuizViewModel() {
    var mGotoNextQuizTypeOneLiveData = SingleLiveEvent<Unit>()

    init {
        Logger.d("TAG:QuizOneVM", "init")
    }
}
