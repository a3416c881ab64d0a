package tfe.mobilesoft.japanesealphabet.kanaquiz.ui

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Shared state of the screens: the time of the last accepted click, the double back press flag,
 * and helpers that attach or detach one click listener on several views.
 */
abstract class BaseFragment : Fragment() {

    /**
     * elapsedRealtime of the last accepted click. 0 lets the first click through.
     */
    var mLastClickTime: Long = 0

    /**
     * True for 2 s after a first back press.
     */
    var mDoubleBackToExitPressedOnce = false

    fun listenToViews(listener: View.OnClickListener, vararg views: View) {
        for (view in views) {
            view.setOnClickListener(listener)
        }
    }

    fun removeListenToViews(vararg views: View) {
        for (view in views) {
            // Passing null also drops each view's reference to the listener.
            view.setOnClickListener(null)
        }
    }
}
