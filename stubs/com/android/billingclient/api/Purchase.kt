// Stand-in for Google Play Billing, used because that library is not available here.
// It never sells anything: there is no store behind it.
package com.android.billingclient.api

import org.json.JSONObject

/**
 * A purchase read from its JSON; originalJson and signature are kept as given. Throws
 * JSONException when the text is not a JSON object.
 */
class Purchase(val originalJson: String, val signature: String) {
    private val mParsedJson = JSONObject(originalJson)

    val sku: String = mParsedJson.optString("productId")
    val purchaseToken: String = mParsedJson.optString("purchaseToken")
    val purchaseState: Int = mParsedJson.optInt("purchaseState", PurchaseState.UNSPECIFIED_STATE)
    val isAcknowledged: Boolean = mParsedJson.optBoolean("acknowledged", false)

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }

    class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>?)

    override fun equals(other: Any?): Boolean {
        return other is Purchase && originalJson == other.originalJson && signature == other.signature
    }

    override fun hashCode(): Int {
        return 31 * originalJson.hashCode() + signature.hashCode()
    }
}
