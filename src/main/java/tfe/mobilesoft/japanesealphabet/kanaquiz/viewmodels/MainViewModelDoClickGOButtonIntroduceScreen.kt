/*
 * Creates the login session on the IO dispatcher, then fires the event that moves the introduce
 * screen to the main screen.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MainViewModel.clickGoButtonIntroduceScreen() {
    withContext(Dispatchers.IO) {
        mSessionManager.createLoginSession()
    }
    // direct to MainScreen
    mDirectIntroduceScreenToMainScreen.call()
}
