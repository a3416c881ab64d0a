// Stand-in for Google Play Billing, used because that library is not available here.
// It never sells anything: there is no store behind it.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

import org.json.JSONObject

/**
 * Answers on the main looper like the real client. Purchase flows always end as cancelled; the
 * only owned purchases are those a test hands in through deliverPurchaseForTest.
 */
class BillingClient private constructor(private val mPurchasesUpdatedListener: PurchasesUpdatedListener) {

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val ITEM_UNAVAILABLE = 4
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
    }

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var mListener: PurchasesUpdatedListener? = null
        private var mPendingPurchasesEnabled = false

        fun enablePendingPurchases(): Builder {
            mPendingPurchasesEnabled = true
            return this
        }

        fun setListener(listener: PurchasesUpdatedListener): Builder {
            mListener = listener
            return this
        }

        fun build(): BillingClient {
            // Same checks as the real builder.
            val listener = requireNotNull(mListener) { "A PurchasesUpdatedListener must be set" }
            require(mPendingPurchasesEnabled) { "Pending purchases must be enabled" }
            return BillingClient(listener)
        }
    }

    private val mMainHandler = Handler(Looper.getMainLooper())

    @Volatile
    var isReady = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        // Ready at once, and setup always reports OK here; the real client binds to the Play Store
        // service first.
        isReady = true
        synchronized(sLock) {
            if (this !in sLiveClients) {
                sLiveClients.add(this)
            }
        }
        mMainHandler.post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        isReady = false
        synchronized(sLock) { sLiveClients.remove(this) }
    }

    /**
     * No store to ask: one SkuDetails per requested sku, made from the request itself.
     */
    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        if (!isReady) {
            mMainHandler.post { listener.onSkuDetailsResponse(notConnected(), null) }
            return
        }
        // Details come from the request alone, with an empty price and description. The real
        // client returns the store's listing.
        val skuDetailsList = params.skusList.map { sku ->
            val json = JSONObject()
                .put("productId", sku)
                .put("type", params.skuType)
                .put("title", sku)
                .put("description", "")
                .put("price", "")
            SkuDetails(json.toString())
        }.toMutableList()
        mMainHandler.post {
            listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), skuDetailsList)
        }
    }

    fun queryPurchases(skuType: String): Purchase.PurchasesResult {
        if (!isReady) {
            return Purchase.PurchasesResult(notConnected(), null)
        }
        // Owned purchases carry no type here; only in-app products are ever delivered.
        val owned: List<Purchase> = if (skuType == SkuType.INAPP) {
            synchronized(sLock) { sOwnedPurchases.toList() }
        } else {
            emptyList()
        }
        return Purchase.PurchasesResult(BillingResult(BillingResponseCode.OK), owned)
    }

    /**
     * Sells nothing: the flow is answered as cancelled by the user.
     */
    @Suppress("UNUSED_PARAMETER")
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) {
            return notConnected()
        }
        mMainHandler.post {
            mPurchasesUpdatedListener.onPurchasesUpdated(
                BillingResult(BillingResponseCode.USER_CANCELED, "Stand-in billing: nothing is sold"), null)
        }
        return BillingResult(BillingResponseCode.OK)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams,
                            listener: AcknowledgePurchaseResponseListener) {
        // An owned purchase with this token is stored again as acknowledged.
        synchronized(sLock) {
            val index = sOwnedPurchases.indexOfFirst { it.purchaseToken == params.purchaseToken }
            if (index >= 0) {
                val purchase = sOwnedPurchases[index]
                val json = JSONObject(purchase.originalJson).put("acknowledged", true)
                sOwnedPurchases[index] = Purchase(json.toString(), purchase.signature)
            }
        }
        mMainHandler.post { listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.OK)) }
    }

    private fun notConnected(): BillingResult {
        return BillingResult(BillingResponseCode.SERVICE_UNAVAILABLE,
            "Stand-in billing: client not connected")
    }

    companion object {
        private val sLock = Any()
        private val sOwnedPurchases = mutableListOf<Purchase>()
        private val sLiveClients = mutableListOf<BillingClient>()

        /**
         * The context is ignored in this stub; the real client uses it to reach the store.
         */
        @Suppress("UNUSED_PARAMETER")
        fun newBuilder(context: Context): Builder = Builder()

        /**
         * For tests only; the app never calls it. Marks the purchase as owned and hands it to every
         * connected client's listener with OK on the main looper, as a finished purchase flow would.
         */
        fun deliverPurchaseForTest(purchase: Purchase) {
            val clients = synchronized(sLock) {
                if (purchase !in sOwnedPurchases) {
                    sOwnedPurchases.add(purchase)
                }
                sLiveClients.toList()
            }
            Handler(Looper.getMainLooper()).post {
                clients.forEach {
                    it.mPurchasesUpdatedListener.onPurchasesUpdated(
                        BillingResult(BillingResponseCode.OK), mutableListOf(purchase))
                }
            }
        }

        /**
         * For tests only: forgets every owned purchase, so tests do not share state.
         */
        fun clearOwnedPurchasesForTest() {
            synchronized(sLock) { sOwnedPurchases.clear() }
        }
    }
}
