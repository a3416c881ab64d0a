/*
 * Shows the welcome screen and moves on to the main screen. It does so at once when the session is
 * already logged in, or after the Go button is tapped. Both paths fire the same view-model event,
 * and that event's observer performs the navigation.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.introduce

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.BaseFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.DELAY_CLICK_NAVIGATE_NAVIGATION
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.MainViewModel

private const val TAG = "IntroduceFrag"

class IntroduceFragment : BaseFragment() {

    private val mMainViewModel: MainViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_introduce, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /**
         * Go straight to the main screen if the user is already logged in
         */
        if (mMainViewModel.isLogin) {
            // The observer for this event is only attached in onActivityCreated, which runs after
            // onViewCreated, so navigation here depends on the event still being delivered when
            // that observer starts.
            mMainViewModel.mDirectIntroduceScreenToMainScreen.call()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mMainViewModel.mDirectIntroduceScreenToMainScreen.observe(viewLifecycleOwner,
            {
                findNavController().navigate(R.id.action_introduce_to_main)
            })
        requireView().findViewById<AppCompatButton>(R.id.buttonGo).setOnClickListener {
            // A tap arriving within DELAY_CLICK_NAVIGATE_NAVIGATION of the last accepted one is
            // dropped; otherwise the time is stored, so a double tap cannot fire the view model
            // twice.
            if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_NAVIGATE_NAVIGATION) return@setOnClickListener
            else mLastClickTime = SystemClock.elapsedRealtime()
            mMainViewModel.doClickGOButtonIntroduceScreen()
        }
    }

}
