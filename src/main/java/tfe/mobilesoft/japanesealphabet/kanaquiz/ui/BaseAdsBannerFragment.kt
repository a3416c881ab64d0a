package tfe.mobilesoft.japanesealphabet.kanaquiz.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import tfe.mobilesoft.japanesealphabet.kanaquiz.activities.BaseAdsActivity
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.BillingViewModel
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.MainViewModel

/**
 * A screen with a banner ad at the bottom. The banner is loaded only while neither the pro nor the
 * premium version is owned; subclasses hide or show their upgrade views when that changes.
 */
abstract class BaseAdsBannerFragment : BaseFragment() {

    /**
     * Activity-scoped, so these are the same instances the activity and every other screen use.
     */
    val mMainViewModel: MainViewModel by activityViewModels()

    val mBillingViewModel: BillingViewModel by activityViewModels()

    var mAdView: AdView? = null

    /**
     * Sets mAdView from the screen's layout.
     */
    abstract fun findIdOfAdView(view: View)

    abstract fun updateUIForPremiumVersion(isPremiumVersion: Boolean)

    abstract fun updateUIForProVersion(isProVersion: Boolean)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mAdView is set here, so it exists before subclasses load the banner.
        findIdOfAdView(view)
    }

    fun isProOrPremiumOrBothVersion(): Boolean =
        (requireActivity() as BaseAdsActivity).isProOrPremiumOrBothVersion()

    fun checkProOrPremiumVersionAndInitBannerAds() {
        // Entitlement values may still be null here, so the banner may load for an owner.
        // Subclasses hide it once the values arrive.
        if (!isProOrPremiumOrBothVersion()) {
            mAdView?.loadAd(AdRequest.Builder().build())
        }
    }

    override fun onDestroyView() {
        // The AdView is destroyed with the view, and the field is cleared so the old view is not
        // kept.
        mAdView?.destroy()
        mAdView = null
        super.onDestroyView()
    }
}
