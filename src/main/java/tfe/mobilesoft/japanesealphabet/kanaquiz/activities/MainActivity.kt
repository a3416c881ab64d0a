/*
 * Turns the events posted on the shared MainViewModel into effects on screen or in sound: each
 * observer reads one LiveData and shows a snackbar or toast, plays a sound, runs an interstitial
 * or opens the upgrade sheet. The observers follow this activity's lifecycle, so a value set while
 * it is stopped is delivered when it starts again. Navigation that follows an interstitial waits
 * until the ad is closed or skipped.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.activities

import android.os.Bundle
import android.widget.Toast
import androidx.navigation.findNavController
import com.google.android.material.snackbar.Snackbar
import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.upgrade.UpgradeAppBottomSheetFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.InterstitialAds

/**
 * The only activity: it hosts the navigation graph and shows what MainViewModel asks of every
 * screen (messages, sounds, interstitials, the upgrade offer).
 */
class MainActivity : BaseAdsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        mMainViewModel.mSnackBarShortLiveData.observe(this, {
            Snackbar.make(findViewById(R.id.nav_host_fragment), it, Snackbar.LENGTH_SHORT).show()
        })
        mMainViewModel.mSnackBarLongLiveData.observe(this, {
            Snackbar.make(findViewById(R.id.nav_host_fragment), it, Snackbar.LENGTH_LONG).show()
        })
        mMainViewModel.mToastShortLiveData.observe(this, {
            // The toast takes either a string resource id, as an Int like the one the back-press
            // handler posts, or any other value, shown through toString.
            val text = if (it is Int) getString(it) else it.toString()
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
        })
        mMainViewModel.mPlaySoundLiveData.observe(this, { playSound(it) })
        mMainViewModel.mPlaySoundTrueOrFalseLiveData.observe(this, {
            playSound(if (it) R.raw.correct_answer else R.raw.wrong_answer)
        })
        mMainViewModel.mPlaySoundAndDisplayInterstitialLiveData.observe(this, {
            playSound(it)
            // The sound counts as a chart tap, and only every LIMIT_CLICK_SHOW_INTERSTITIAL-th tap
            // may bring an ad.
            countClickAndShowInterstitialAd()
        })
        mMainViewModel.mShowInterstitialAd.observe(this, {
            // The navigation runs inside the callback, so it waits until the ad is closed, or runs
            // at once when no ad is due.
            showInterstitialAdIfDue {
                val navController = findNavController(R.id.nav_host_fragment)
                // Opening the chart goes forward; leaving flashcards or a quiz returns to the main
                // screen.
                if (mMainViewModel.mTypeInterstitialAd == InterstitialAds.CLICK_REFERENCE_CHART) {
                    navController.navigate(R.id.action_main_to_reference_chart)
                } else {
                    navController.popBackStack(R.id.mainFragment, false)
                }
            }
        })
        mMainViewModel.mShowUpgradeAppBottomSheetFragment.observe(this, {
            // The fragment's class name serves as its tag.
            UpgradeAppBottomSheetFragment().show(
                supportFragmentManager, UpgradeAppBottomSheetFragment::class.java.name
            )
        })
    }
}
