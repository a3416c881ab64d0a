/*
 * Keeps a Room cache of in-app product details, purchases and entitlements in step with the
 * billing client. startDataSourceConnections must run first: it opens the cache, then builds and
 * connects a client. Each successful setup queries product details and owned purchases, and writes
 * them on IO coroutines. New purchases arrive through onPurchasesUpdated and take the same
 * processPurchases path, which stores each completed purchase, sets its entitlement row and marks
 * the product as not purchasable. Readers observe only the lazy LiveData properties, which Room
 * refreshes after each write. One instance serves the app through getInstance.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo

import android.app.Activity
import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb.AugmentedSkuDetails
import tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb.GasTank
import tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb.GoldStatus
import tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb.LocalBillingDb
import tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb.PremiumCar
import tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb.ProCar
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.InAppSKUS

/**
 * Joins the billing client and the local cache. The UI reads only the cache's LiveData; purchases
 * from the billing client are written to the cache and turned into entitlements there.
 */
class BillingRepository private constructor(private val application: Application) :
    PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Set by instantiateAndConnectToPlayBillingService. launchBillingFlow reads it without a
     * check, so startDataSourceConnections must have run before a purchase starts.
     */
    private lateinit var mPlayStoreBillingClient: BillingClient
    /**
     * Every path opens it through localCache and never reads the field directly.
     */
    private lateinit var mLocalCacheBillingClient: LocalBillingDb

    // Built on first read, so they exist as soon as startDataSourceConnections has run.
    val gasTankLiveData: LiveData<GasTank> by lazy {
        localCache().entitlementsDao().getGasTank()
    }

    val premiumCarLiveData: LiveData<PremiumCar> by lazy {
        localCache().entitlementsDao().getPremiumCar()
    }

    val proCarLiveData: LiveData<ProCar> by lazy {
        localCache().entitlementsDao().getProCar()
    }

    val goldStatusLiveData: LiveData<GoldStatus> by lazy {
        localCache().entitlementsDao().getGoldStatus()
    }

    val subsSkuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>?> by lazy {
        localCache().skuDetailsDao().getSkuDetailsLiveDataByType(BillingClient.SkuType.SUBS)
    }

    val inappSkuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>?> by lazy {
        localCache().skuDetailsDao().getSkuDetailsLiveDataByType(BillingClient.SkuType.INAPP)
    }

    /**
     * Opens the cache before it connects, so the writes that follow setup find the cache ready. A
     * second call replaces the client.
     */
    fun startDataSourceConnections() {
        Log.d(LOG_TAG, "startDataSourceConnections")
        localCache()
        instantiateAndConnectToPlayBillingService()
    }

    /**
     * Ends only the billing client. The cache and its LiveData stay open, and a later
     * startDataSourceConnections builds a fresh client.
     */
    fun endDataSourceConnections() {
        Log.d(LOG_TAG, "endDataSourceConnections")
        if (::mPlayStoreBillingClient.isInitialized) {
            mPlayStoreBillingClient.endConnection()
        }
    }

    /**
     * Synchronized on this instance, so the field is set only once even when IO coroutines and the
     * main thread call here together.
     */
    @Synchronized
    private fun localCache(): LocalBillingDb {
        if (!::mLocalCacheBillingClient.isInitialized) {
            mLocalCacheBillingClient = LocalBillingDb.getInstance(application)
        }
        return mLocalCacheBillingClient
    }

    /**
     * A closed client cannot be reused, so each start builds a new one; the previous one is ended.
     */
    private fun instantiateAndConnectToPlayBillingService() {
        if (::mPlayStoreBillingClient.isInitialized) {
            mPlayStoreBillingClient.endConnection()
        }
        mPlayStoreBillingClient = BillingClient.newBuilder(application)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        connectToPlayBillingService()
    }

    private fun connectToPlayBillingService(): Boolean {
        Log.d(LOG_TAG, "connectToPlayBillingService")
        // Returns true when a connection attempt was started and false when the client was already
        // ready. Both callers ignore the result.
        if (!mPlayStoreBillingClient.isReady) {
            mPlayStoreBillingClient.startConnection(this)
            return true
        }
        return false
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.d(LOG_TAG, "onBillingSetupFinished successfully")
                // Runs after each successful setup, including one that follows a reconnect, so
                // product details and owned purchases are refreshed each time the connection comes
                // back.
                querySkuDetailsAsync(
                    BillingClient.SkuType.INAPP,
                    InAppSKUS.values().map { it.skusValue })
                queryPurchasesAsync()
            }
            else -> Log.d(LOG_TAG, "onBillingSetupFinished: " + billingResult.debugMessage)
        }
    }

    /**
     * One reconnect attempt per disconnect; a failed attempt ends in onBillingSetupFinished.
     */
    override fun onBillingServiceDisconnected() {
        Log.d(LOG_TAG, "onBillingServiceDisconnected")
        connectToPlayBillingService()
    }

    private fun querySkuDetailsAsync(skuType: String, skuList: List<String>) {
        val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build()
        Log.d(LOG_TAG, "querySkuDetailsAsync for $skuType")
        mPlayStoreBillingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                && skuDetailsList != null) {
                // Room refuses queries on the main thread by default, and the builder in
                // LocalBillingDb does not allow them, so the inserts move to an IO coroutine.
                CoroutineScope(Job() + Dispatchers.IO).launch {
                    val skuDetailsDao = localCache().skuDetailsDao()
                    // insertOrUpdate keeps the canPurchase already stored. For example, after
                    // PRO_VERSION is granted its row holds false, and a later refresh of its
                    // details keeps false.
                    skuDetailsList.forEach { skuDetailsDao.insertOrUpdate(it) }
                }
            } else {
                Log.d(LOG_TAG, "querySkuDetailsAsync: " + billingResult.debugMessage)
            }
        }
    }

    fun queryPurchasesAsync() {
        Log.d(LOG_TAG, "queryPurchasesAsync called")
        if (!::mPlayStoreBillingClient.isInitialized) {
            return
        }
        // The client in use now; the query below runs on an IO thread.
        val billingClient = mPlayStoreBillingClient
        CoroutineScope(Job() + Dispatchers.IO).launch {
            // queryPurchases is a blocking call that returns its result directly, which is why it
            // runs on this IO coroutine.
            val purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
            if (purchasesResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // A null list is skipped. An empty list reaches processPurchases and writes
                // nothing.
                purchasesResult.purchasesList?.let { processPurchases(it.toSet(), billingClient) }
            } else {
                Log.d(LOG_TAG, "queryPurchases: " + purchasesResult.billingResult.debugMessage)
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // No client is passed, so processPurchases falls back to the current
                // mPlayStoreBillingClient.
                purchases?.let { processPurchases(it.toSet()) }
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.d(LOG_TAG, "onPurchasesUpdated: item already owned")
                // The store reports the product as owned even when the cache may not know it yet.
                // Querying again writes the purchase and its entitlement.
                queryPurchasesAsync()
            }
            else -> {
                // USER_CANCELED and errors: nothing changes.
                Log.d(LOG_TAG, "onPurchasesUpdated: " + billingResult.responseCode + " "
                        + billingResult.debugMessage)
            }
        }
    }

    /**
     * Stores each completed purchase, grants its entitlement and acknowledges it once. Pending
     * purchases are left until they complete.
     */
    private fun processPurchases(purchases: Set<Purchase>,
                                 billingClient: BillingClient = mPlayStoreBillingClient) {
        // onPurchasesUpdated may call this from the main thread, so all database writes run on
        // this IO coroutine.
        CoroutineScope(Job() + Dispatchers.IO).launch {
            Log.d(LOG_TAG, "processPurchases: " + purchases.size + " purchase(s)")
            val db = localCache()
            purchases.forEach { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // The old copy is removed first, so repeated queries do not add rows.
                    db.runInTransaction(Runnable {
                        db.purchaseDao().delete(purchase)
                        db.purchaseDao().insert(purchase)
                    })
                    // The entitlement is granted on every pass, not only the first. REPLACE
                    // rewrites row 1, so repeating the grant still leaves a single row.
                    grantEntitlement(db, purchase.sku)
                    // Uses the client the caller captured, so a query that began before a
                    // reconnect acknowledges through the client that returned the purchase.
                    if (!purchase.isAcknowledged) {
                        acknowledgePurchase(billingClient, purchase.purchaseToken)
                    }
                } else {
                    Log.d(LOG_TAG, "processPurchases: not completed yet " + purchase.sku)
                }
            }
        }
    }

    private fun grantEntitlement(db: LocalBillingDb, sku: String) {
        when (sku) {
            // For example, a PRO_VERSION purchase writes ProCar(true) into row 1. proCarLiveData
            // then emits it, and isProOrPremiumOrBothVersion in BaseAdsActivity turns true.
            InAppSKUS.PRO_VERSION.skusValue -> db.entitlementsDao().insert(ProCar(true))
            InAppSKUS.PREMIUM_VERSION.skusValue -> db.entitlementsDao().insert(PremiumCar(true))
            else -> {
                Log.d(LOG_TAG, "grantEntitlement: unknown sku $sku")
                // An unknown product gets no entitlement, and its canPurchase is left as it was.
                return
            }
        }
        // Marks the product as not purchasable. If its details have not arrived yet, a bare row is
        // added for it.
        db.skuDetailsDao().insertOrUpdate(sku, false)
    }

    private fun acknowledgePurchase(billingClient: BillingClient, purchaseToken: String) {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        // The result is only logged. A purchase that stays unacknowledged is acknowledged again
        // the next time processPurchases sees it.
        billingClient.acknowledgePurchase(params) { billingResult ->
            Log.d(LOG_TAG, "acknowledgePurchase: " + billingResult.responseCode)
        }
    }

    suspend fun updateGasTank(gasTank: GasTank) {
        withContext(Dispatchers.IO) {
            // REPLACE on the single row, so a tank never stored before is written too.
            localCache().entitlementsDao().insert(gasTank)
        }
    }

    /**
     * Starts the purchase flow for a product whose details came from the billing client. Throws
     * JSONException when the stored JSON cannot be read.
     */
    fun launchBillingFlow(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails) {
        val originalJson = augmentedSkuDetails.originalJson
        // A bare row made by insertOrUpdate(sku, canPurchase) has no JSON until its details
        // arrive, so no purchase flow starts for it.
        if (originalJson == null) {
            Log.d(LOG_TAG, "launchBillingFlow: no details yet for " + augmentedSkuDetails.sku)
            return
        }
        SkuDetails(originalJson).let {
            val params = BillingFlowParams.newBuilder().setSkuDetails(it).build()
            // This result only reports whether the flow started. The purchase outcome arrives
            // later through onPurchasesUpdated.
            val billingResult = mPlayStoreBillingClient.launchBillingFlow(activity, params)
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.d(LOG_TAG, "launchBillingFlow: " + billingResult.debugMessage)
            }
        }
    }

    companion object {
        private const val LOG_TAG = "BillingRepository"

        @Volatile
        private var INSTANCE: BillingRepository? = null

        fun getInstance(application: Application): BillingRepository {
            // The volatile read skips the lock once the instance is set. The second check inside
            // the lock stops two threads from each building a repository.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: BillingRepository(application).also { INSTANCE = it }
            }
        }
    }
}
