package tfe.mobilesoft.japanesealphabet.kanaquiz

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import tfe.mobilesoft.japanesealphabet.kanaquiz.activities.MainActivity
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.SessionManager
import java.time.Duration

/** Runs the main looper, and background work such as Room's, until both are quiet. */
fun idle(millis: Long = 0) {
    repeat(5) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 5))
    }
}

/** Starts the app the way the launcher does; sounds get a media info so they can play. */
fun startApp(): MainActivity {
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle(1000) }
}

/** Starts the app past the introduce screen, with the given kana groups ticked on the main screen. */
fun startAtMainScreen(vararg checkBoxIds: Int): MainActivity {
    val activity = startApp()
    SessionManager(activity).createLoginSession()
    activity.recreate()
    idle(1000)
    checkBoxIds.forEach { activity.findViewById<CheckBox>(it).isChecked = true }
    return activity
}

fun MainActivity.click(id: Int) {
    findViewById<View>(id).performClick()
    idle(1000)
}

fun MainActivity.currentDestination() = findNavController(R.id.nav_host_fragment).currentDestination!!.id

/** The fragment shown by the main navigation host. */
fun MainActivity.currentFragment(): Fragment =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

/** The sound the activity plays now. */
fun MainActivity.playingSound() = shadowOf(mMediaPlayer).sourceResId
