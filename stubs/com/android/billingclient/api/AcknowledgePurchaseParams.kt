// Stand-in for Google Play Billing, used because that library is not available here.
// It never sells anything: there is no store behind it.
package com.android.billingclient.api

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {

    class Builder internal constructor() {
        private var mPurchaseToken: String? = null

        fun setPurchaseToken(purchaseToken: String): Builder {
            mPurchaseToken = purchaseToken
            return this
        }

        fun build(): AcknowledgePurchaseParams {
            return AcknowledgePurchaseParams(requireNotNull(mPurchaseToken) { "Purchase token must be set" })
        }
    }

    companion object {
        fun newBuilder(): Builder = Builder()
    }
}
