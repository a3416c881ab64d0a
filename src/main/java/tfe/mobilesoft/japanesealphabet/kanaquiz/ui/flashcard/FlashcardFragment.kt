/*
 * Shows a swipeable deck of flashcards taken from the card list held in the shared main view
 * model, with a progress label that follows the selected page. All wiring happens in
 * onActivityCreated: the pager adapter, billing observers that hide or show the upgrade button and
 * banner ad, the exit-confirmation dialog, click listeners and a back-press handler. The back
 * arrow and a second back press within two seconds both fire the same view-model event, whose
 * observer shows a yes/no dialog. Answering yes requests an interstitial ad, fires the
 * remove-listener event and detaches this screen's click listeners.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.flashcard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.ads.AdView

import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.adapters.ScreenSlidePagerAdapter
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.BaseAdsBannerFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.dialogs.YesNoDialogFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.DELAY_CLICK_BUTTON_PURCHASE
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.InterstitialAds
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.Logger
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.FlashcardViewModel

private const val TAG = "FlashcardFrag"

class FlashcardFragment : BaseAdsBannerFragment(), View.OnClickListener {
    private val mFlashcardViewModel: FlashcardViewModel by viewModels()

    override fun findIdOfAdView(view: View) {
        mAdView = view.findViewById<AdView>(R.id.adView)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The page listener below is added only after the first page is already selected, so the
        // label is seeded with 1 here; with 20 cards it reads 1, the separator, then 20.
        updateTextViewProgress(1, mMainViewModel.mListFlashCard.size)

        val pagerAdapter = ScreenSlidePagerAdapter(childFragmentManager, mMainViewModel.mListFlashCard)
        requireView().findViewById<ViewPager>(R.id.pager).run {
            adapter = pagerAdapter
            // Keeps up to three pages on each side of the current one alive, so nearby cards are
            // not rebuilt while swiping.
            offscreenPageLimit = 3
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) = Unit

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) = Unit

                override fun onPageSelected(position: Int) {
                    // Pager positions start at zero, so position 4 in a 10-card deck shows 5, the
                    // separator, then 10.
                    updateTextViewProgress(position + 1, mMainViewModel.mListFlashCard.size)
                }
            })
        }

        // Both update methods decide visibility from isProOrPremiumOrBothVersion() rather than
        // from their argument, so whichever observer fires last applies the combined entitlement
        // state.
        mBillingViewModel.premiumCarLiveData.observe(viewLifecycleOwner, {
            Logger.d("TAG:$TAG", "mBillingViewModel.premiumCarLiveData.observe")
            updateUIForPremiumVersion(it?.entitled ?: false)
        })
        mBillingViewModel.proCarLiveData.observe(viewLifecycleOwner, {
            Logger.d("TAG:$TAG", "mBillingViewModel.proCarLiveData.observe")
            updateUIForProVersion(it?.entitled ?: false)
        })
        checkProOrPremiumVersionAndInitBannerAds()

        mFlashcardViewModel.mDisplayConfirmExitFlashcardDialogFragment.observe(viewLifecycleOwner, {
            // Any dialog already shown under the same tag is removed in this same transaction
            // before the new one is added, so repeated exit events leave only one dialog on
            // screen.
            childFragmentManager.beginTransaction().apply {
                childFragmentManager.findFragmentByTag(YesNoDialogFragment::class.java.name)?.run {
                    remove(this)
                }
                // The callback set here runs only when the user confirms the exit.
                YesNoDialogFragment.newInstance(R.string.exit_flashcard).also { dialog ->
                    dialog.onYesNoDialogFragmentInteraction = {
                        Logger.d("TAG:$TAG", "onYesNoDialogFragmentInteraction -> YES")
                        mMainViewModel.doDisplayInterstitialAds(InterstitialAds.AFTER_EXIT_FLASHCARD)
                        mFlashcardViewModel.mRemoveListenerViewChildLiveData.call()
                        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
                    }
                }.show(this, YesNoDialogFragment::class.java.name)
            }
        })

        listenToViews(
            this,
            requireView().findViewById<FrameLayout>(R.id.llBackArrow),
            requireView().findViewById<AppCompatButton>(R.id.btnGoPremium),
        )

        // Tying the callback to the view lifecycle removes it when this fragment's view is
        // destroyed, so back presses then reach other handlers.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) { // true -> enable by default
                override fun handleOnBackPressed() {
                    Logger.d("TAG:$TAG", "onBackPressedDispatcher.addCallback")
                    // The first press only shows a toast and arms the flag; a second press while
                    // the flag is still true opens the exit dialog. The flag is not cleared on
                    // that second press, so further presses inside the same window reopen the
                    // dialog.
                    if (mDoubleBackToExitPressedOnce) {
                        mFlashcardViewModel.mDisplayConfirmExitFlashcardDialogFragment.call()
                    } else {
                        mMainViewModel.mToastShortLiveData.value = R.string.double_click_back
                        mDoubleBackToExitPressedOnce = true

                        // The handler posts to the current thread's looper, so the flag is
                        // disarmed 2000 ms after the first press.
                        Looper.myLooper()?.run {
                            Handler(this).postDelayed({
                                mDoubleBackToExitPressedOnce = false
                            }, 2000L)
                        }
                    }
                }
            })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnGoPremium -> {
                // Clicks that come less than DELAY_CLICK_BUTTON_PURCHASE milliseconds after the
                // last accepted one are ignored. elapsedRealtime() counts from boot and is
                // unaffected by wall-clock changes, so the gap cannot turn negative when the user
                // changes the time.
                if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_BUTTON_PURCHASE) return
                mLastClickTime = SystemClock.elapsedRealtime()
                mMainViewModel.mShowUpgradeAppBottomSheetFragment.call()
            }

            R.id.llBackArrow -> {
                // Goes through the same event as the confirmed back press, so the arrow also asks
                // before leaving.
                mFlashcardViewModel.mDisplayConfirmExitFlashcardDialogFragment.call()
            }
            else -> {
                // Do nothing.
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_flashcard, container, false)
    }

    override fun onDestroy() {
        // The shared card list lives in the main view model and outlives this fragment; clearing
        // it here leaves the next flashcard session to fill it again. A configuration change,
        // such as a rotation, makes this screen anew on the same cards, so they stay.
        if (!requireActivity().isChangingConfigurations) mMainViewModel.mListFlashCard.clear()
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Only changes a view's visibility when it differs from the wanted state; the upgrade button
     * and banner are hidden together or shown together.
     */
    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
        if (isProOrPremiumOrBothVersion()) {
            requireView().findViewById<AppCompatButton>(R.id.btnGoPremium).apply {
                if (visibility != View.GONE) visibility = View.GONE
            }
            mAdView?.apply {
                if (visibility != View.GONE) visibility = View.GONE
            }
        } else {
            requireView().findViewById<AppCompatButton>(R.id.btnGoPremium).apply {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
            }
            mAdView?.apply {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
            }
        }
    }

    /**
     * Mirrors the premium update exactly, so a pro or a premium entitlement alone is enough to
     * hide the button and banner.
     */
    override fun updateUIForProVersion(isProVersion: Boolean) {
        if (isProOrPremiumOrBothVersion()) {
            requireView().findViewById<AppCompatButton>(R.id.btnGoPremium).apply {
                if (visibility != View.GONE) visibility = View.GONE
            }
            mAdView?.apply {
                if (visibility != View.GONE) visibility = View.GONE
            }
        } else {
            requireView().findViewById<AppCompatButton>(R.id.btnGoPremium).apply {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
            }
            mAdView?.apply {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
            }
        }
    }

    /*--------------------------------------PRIVATE----------------------------------------------*/
    private fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {
        // Undoes the listenToViews call made during setup, for the same two views.
        removeListenToViews(
            requireView().findViewById<FrameLayout>(R.id.llBackArrow),
            requireView().findViewById<AppCompatButton>(R.id.btnGoPremium),
        )
    }

    private fun updateTextViewProgress(
        index: Int,
        totalCount: Int,
    ) {
        requireView().findViewById<TextView>(R.id.tvProgress).run {
            // The label is the one-based index, the separator string resource and the total, with
            // no spaces added.
            text = buildString {
                append(index)
                append(getString(R.string.separator))
                append(totalCount)
            }
        }
    }
}
