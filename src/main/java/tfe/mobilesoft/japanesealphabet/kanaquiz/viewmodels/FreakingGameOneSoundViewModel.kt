/*
 * Base quiz state plus one single-fire event, mGotoNextFreakingLiveData, for observers.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels

import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.SingleLiveEvent

class FreakingGameOneSoundViewModel: BaseQuizViewModel() {

    var mGotoNextFreakingLiveData = SingleLiveEvent<Unit>()
}
