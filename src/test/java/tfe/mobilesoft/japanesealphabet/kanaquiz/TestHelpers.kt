package tfe.mobilesoft.japanesealphabet.kanaquiz

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingClient
import tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.BillingRepository
import tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb.LocalBillingDb
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.countClickToShowInterstitialAds
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.lastTimeShowInterstitial
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import tfe.mobilesoft.japanesealphabet.kanaquiz.activities.MainActivity
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.SessionManager
import java.time.Duration

/** Runs the main looper, and background work such as Room's, until both are quiet. */
fun idle(millis: Long = 0) {
    // Five steps of millis/5; idle(1000) runs five steps of 200 ms. The sleeps give background
    // threads time to post to the main looper between steps, so even idle(0) takes about 100 ms.
    repeat(5) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 5))
    }
}

/**
 * Robolectric runs every test in one JVM: what a new process would start without (singletons
 * holding an earlier test's Application, purchases, ad pacing) is dropped here.
 */
fun startNewProcess() {
    // The fields are cleared by reflection, so renaming one of them breaks this with
    // NoSuchFieldException.
    for ((type, name) in listOf(ViewModelProvider.AndroidViewModelFactory::class.java to "sInstance",
        BillingRepository::class.java to "INSTANCE", LocalBillingDb::class.java to "INSTANCE")) {
        type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
    BillingClient.clearOwnedPurchasesForTest()
    lastTimeShowInterstitial = 0
    countClickToShowInterstitialAds = 0
}

/** The app as the launcher started it, kept so that a test can turn the device. */
private lateinit var appController: ActivityController<MainActivity>

/** Starts the app the way the launcher does; sounds get a media info so they can play. */
fun startApp(): MainActivity {
    startNewProcess()
    // Without a media info, ShadowMediaPlayer rejects a data source. This one lasts 100 ms and
    // prepares at once.
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
    // setup() takes the activity through create, start, resume and visible.
    appController = Robolectric.buildActivity(MainActivity::class.java).setup()
    return appController.get().also { idle(1000) }
}

/** Turns the device to landscape: Android makes the activity anew from its saved state. */
fun turnDevice(): MainActivity {
    val landscape = android.content.res.Configuration(appController.get().resources.configuration)
        .apply { orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE }
    // configurationChange returns the new instance; the old one must not be used after it.
    return appController.configurationChange(landscape).get().also { idle(1000) }
}

/** Starts the app past the introduce screen, with the given kana groups ticked on the main screen. */
fun startAtMainScreen(vararg checkBoxIds: Int): MainActivity {
    // Login is stored before the start, so the app opens at the main screen.
    SessionManager(RuntimeEnvironment.getApplication()).createLoginSession()
    val activity = startApp()
    // Sets the state directly, with no click or idle.
    checkBoxIds.forEach { activity.findViewById<CheckBox>(it).isChecked = true }
    return activity
}

fun MainActivity.click(id: Int) {
    findViewById<View>(id).performClick()
    // The idle lets navigation and posted work finish before the test looks.
    idle(1000)
}

/**
 * The !! fails the test when nothing is shown yet.
 */
fun MainActivity.currentDestination() = findNavController(R.id.nav_host_fragment).currentDestination!!.id

/** The fragment shown by the main navigation host. */
fun MainActivity.currentFragment(): Fragment =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

/** The sound the activity plays now. */
fun MainActivity.playingSound() = shadowOf(mMediaPlayer).sourceResId

/** The text of the snackbar on screen, if any. */
fun MainActivity.snackbarText(): CharSequence? =
    findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text

/** Answers Yes on the Yes/No dialog that the current screen shows. */
fun MainActivity.answerYes() {
    val dialog = currentFragment().childFragmentManager
        .findFragmentByTag(tfe.mobilesoft.japanesealphabet.kanaquiz.ui.dialogs.YesNoDialogFragment::class.java.name)
            as androidx.fragment.app.DialogFragment
    (dialog.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    idle(1000)
}

fun MainActivity.text(id: Int) = findViewById<android.widget.TextView>(id).text.toString()

/** Whether the view is on screen whole: not empty, and not cut off by the views around it. */
fun View.isShownInFull() = android.graphics.Rect().let { isShown && height > 0 && getGlobalVisibleRect(it) && it.height() == height }
