/*
 * Holds two helpers: one turns a score into a star rating in half steps, and the other runs a
 * callback after a delay.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.utils

import android.os.Handler

import tfe.mobilesoft.japanesealphabet.kanaquiz.interfaces.DelayCallback

object Utils {

    /**
     * count rating
     */
    fun countRating(totalScore: Int, totalAlphabet: Int): Float {

        // Scales the score to the range 0 to 5 and rounds up to the next half step. For example,
        // 13 of 20 gives 3.25, which falls in (3, 3.5] and returns 3.5, while 1 of 20 gives 0.25
        // and returns 0.
        val rating = 5 * totalScore.toFloat() / totalAlphabet

        if (rating <= 0.3) {
            return 0f
        } else if (rating > 0.3 && rating <= 0.5) {
            return 0.5f
        } else if (rating > 0.5 && rating <= 1f) {
            return 1f
        } else if (rating > 1 && rating <= 1.5) {
            return 1.5f
        } else if (rating > 1.5 && rating <= 2f) {
            return 2f
        } else if (rating > 2 && rating <= 2.5) {
            return 2.5f
        } else if (rating > 2.5 && rating <= 3f) {
            return 3f
        } else if (rating > 3 && rating <= 3.5) {
            return 3.5f
        } else if (rating > 3.5 && rating <= 4f) {
            return 4f
        } else if (rating > 4 && rating <= 4.5) {
            return 4.5f
        } else if (rating > 4.5 && rating <= 5f) {
            return 5f
        }
        // Reached when rating is above 5 (score above total) or is NaN, as with 0 of 0, where
        // every comparison is false.
        return 0f
    }

    fun delay(millis: Int, delayCallback: DelayCallback) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one, and the callback runs on that same thread.
        Handler().postDelayed({
            delayCallback.afterDelay()
        }, millis.toLong())
    }
}
