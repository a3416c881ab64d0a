/*
 * Writes a debug log line with the MainViewModel tag and message "init".
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels

import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.Logger

internal fun logMainViewModelInit() {
    Logger.d("TAG:MainViewModel", "init")
}
