/*
 * Lists three interstitial ad cases, which carry no value of their own.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.utils

import androidx.annotation.Keep

@Keep
enum class InterstitialAds {
    AFTER_EXIT_FLASHCARD,
    AFTER_EXIT_QUIZ,
    CLICK_REFERENCE_CHART
}
