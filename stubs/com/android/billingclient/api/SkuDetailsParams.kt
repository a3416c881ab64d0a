// Stand-in for Google Play Billing, used because that library is not available here.
// It never sells anything: there is no store behind it.
package com.android.billingclient.api

class SkuDetailsParams private constructor(val skusList: List<String>, val skuType: String) {

    class Builder internal constructor() {
        private var mSkusList: List<String>? = null
        private var mSkuType: String? = null

        fun setSkusList(skusList: List<String>): Builder {
            mSkusList = ArrayList(skusList)
            return this
        }

        fun setType(type: String): Builder {
            mSkuType = type
            return this
        }

        fun build(): SkuDetailsParams {
            val skusList = requireNotNull(mSkusList) { "SKU list must be set" }
            val skuType = requireNotNull(mSkuType) { "SKU type must be set" }
            return SkuDetailsParams(skusList, skuType)
        }
    }

    companion object {
        fun newBuilder(): Builder = Builder()
    }
}
