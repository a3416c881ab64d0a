// Stand-in for Google Play Billing, used because that library is not available here.
// It never sells anything: there is no store behind it.
package com.android.billingclient.api

class BillingFlowParams private constructor(val skuDetails: SkuDetails) {

    class Builder internal constructor() {
        private var mSkuDetails: SkuDetails? = null

        fun setSkuDetails(skuDetails: SkuDetails): Builder {
            mSkuDetails = skuDetails
            return this
        }

        fun build(): BillingFlowParams {
            return BillingFlowParams(requireNotNull(mSkuDetails) { "SkuDetails must be set" })
        }
    }

    companion object {
        fun newBuilder(): Builder = Builder()
    }
}
