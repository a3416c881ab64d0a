// Stand-in for Google Play Billing, used because that library is not available here.
// It never sells anything: there is no store behind it.
package com.android.billingclient.api

import org.json.JSONObject

/**
 * Product details read from their JSON; the JSON is kept as originalJson. Throws JSONException
 * when the text is not a JSON object.
 */
class SkuDetails(val originalJson: String) {
    private val mParsedJson = JSONObject(originalJson)

    val sku: String = mParsedJson.optString("productId")
    val type: String = mParsedJson.optString("type")
    val price: String = mParsedJson.optString("price")
    val title: String = mParsedJson.optString("title")
    val description: String = mParsedJson.optString("description")
}
