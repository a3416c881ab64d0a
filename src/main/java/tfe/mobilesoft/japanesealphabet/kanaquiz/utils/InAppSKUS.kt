/*
 * Lists two purchasable product identifiers, held as the strings pro and premium.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.utils

import androidx.annotation.Keep

@Keep
enum class InAppSKUS(val skusValue: String) {
    PRO_VERSION("pro"),
    PREMIUM_VERSION("premium")
}
