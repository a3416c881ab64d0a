package tfe.mobilesoft.japanesealphabet.kanaquiz.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.INTERSTITIAL_INTERVAL
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.LIMIT_CLICK_SHOW_INTERSTITIAL
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.countClickToShowInterstitialAds
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.lastTimeShowInterstitial
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.BillingViewModel

/**
 * Adds the interstitial ads, which an owner of the pro or premium version never sees, and the
 * link to the app's store page.
 */
open class BaseAdsActivity : BaseActivity() {

    val mBillingViewModel: BillingViewModel by viewModels()

    /**
     * One instance is reused for the whole activity and loaded again after each close.
     */
    var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts at once. Until isLoaded is true, showInterstitialAdIfDue skips the ad and
        // runs afterAd directly.
        mInterstitialAd = InterstitialAd(this).apply { loadAd(AdRequest.Builder().build()) }
        // Observed so that the entitlements are loaded and their values can be read at any time.
        mBillingViewModel.premiumCarLiveData.observe(this, {})
        mBillingViewModel.proCarLiveData.observe(this, {})
    }

    /**
     * Before the cache answers, both values are null, so this is false and ads stay due.
     */
    fun isProOrPremiumOrBothVersion(): Boolean =
        mBillingViewModel.premiumCarLiveData.value?.entitled == true
                || mBillingViewModel.proCarLiveData.value?.entitled == true

    /**
     * Shows the interstitial when one is due, at most once per INTERSTITIAL_INTERVAL, and runs
     * afterAd once it is closed; when none is due afterAd runs at once.
     */
    fun showInterstitialAdIfDue(afterAd: () -> Unit) {
        val interstitialAd = mInterstitialAd
        // Every skip path must still run afterAd, because navigation in MainActivity waits on it.
        if (interstitialAd == null || !interstitialAd.isLoaded || isProOrPremiumOrBothVersion()
            || System.currentTimeMillis() - lastTimeShowInterstitial < INTERSTITIAL_INTERVAL
        ) {
            afterAd()
            return
        }
        // The listener is replaced on each show, so only the latest afterAd runs.
        interstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                // The interval counts from the close, not from the show.
                lastTimeShowInterstitial = System.currentTimeMillis()
                // A shown interstitial cannot be shown again, so the next one is loaded here.
                interstitialAd.loadAd(AdRequest.Builder().build())
                afterAd()
            }
        }
        interstitialAd.show()
    }

    /**
     * Every LIMIT_CLICK_SHOW_INTERSTITIAL taps on the chart may bring an interstitial.
     */
    fun countClickAndShowInterstitialAd() {
        // The counter resets whether or not an ad then shows, so a skipped ad waits another full
        // run of taps.
        if (++countClickToShowInterstitialAds >= LIMIT_CLICK_SHOW_INTERSTITIAL) {
            countClickToShowInterstitialAds = 0
            showInterstitialAdIfDue {}
        }
    }

    /**
     * Opens the app's page in the store app, or in the browser when there is no store app.
     */
    fun rateApp(packageName: String) {
        try {
            // market: needs a store app. Without one, startActivity throws
            // ActivityNotFoundException and the web page opens instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }
}
