/*
 * Passes debug messages to android Log only when the constant flag is true.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.utils

import android.util.Log

object Logger {
    private const val IS_DEBUG_MODE = false

    fun d(TAG: String, msg: String) {
        if (IS_DEBUG_MODE) {
            Log.d(TAG, msg)
        }
    }
}
