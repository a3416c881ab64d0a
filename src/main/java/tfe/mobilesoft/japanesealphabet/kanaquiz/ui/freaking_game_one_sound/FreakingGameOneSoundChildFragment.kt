/*
 * Shows one sound-based true/false question, using a Parcelable passed in the fragment arguments,
 * and judges the player's tap on the true or false button. Setup runs across the lifecycle:
 * onCreateView reads the question, onViewCreated sets the answer text and font, works out which
 * button is correct and auto-plays the sound, and onActivityCreated wires the click listeners. A
 * tap cancels the parent fragment's countdown, plays right/wrong feedback and runs a zoom
 * animation. When that animation ends, the game view model is told to advance, at once after a
 * right answer or after a further delay after a wrong one. A signal from the same view model, or
 * the view being destroyed, detaches the listeners and stops the animation.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.freaking_game_one_sound

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.interfaces.DelayCallback
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.AlphabetFreakingOneSound
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.BaseFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.DELAY_CLICK_QUIZ
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.DELAY_WHEN_WRONG_ANSWER
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.Utils
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.getFontTypeInFontFolder
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.setFontForTextView
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.FreakingGameOneSoundViewModel
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.MainViewModel

private const val TAG = "FreakingGameChildFrag"

class FreakingGameOneSoundChildFragment : BaseFragment(), View.OnClickListener,
    DelayCallback {
    /**
     * Both view models are scoped to the activity, so sound requests and "go to next" events reach
     * whatever else observes them there.
     */
    private val mMainViewModel by activityViewModels<MainViewModel>()
    private val mFreakingGameViewModel by activityViewModels<FreakingGameOneSoundViewModel>()
    /**
     * Stays null until onCreateView reads the arguments; every later use goes through a safe call.
     */
    private var mAlphabetFreaking: AlphabetFreakingOneSound? = null
    // 1 when the "true" button is the correct answer, 0 when the "false" button is
    private var mButtonIsCorrectAnswer = 0
    /**
     * One animation instance serves both the right and the wrong label, so whichever listener was
     * set last is the one that fires.
     */
    private val mAnimationZoomInRightWrong by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.zoom_in_right_wrong)
    }

    /**
     * Stores the current time as mLastClickTime only when at least DELAY_CLICK_QUIZ ms have passed
     * since the stored time; otherwise it leaves the stored time as it is.
     */
    private fun blockMultipleClick() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_QUIZ) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
    }

    /**
     * The correct position defaults to the value worked out in onViewCreated. Example:
     * freakingIsTrueOrFalse is true, so mButtonIsCorrectAnswer is 1; tapping True passes 1, the
     * positions match, and the right branch runs.
     */
    private fun checkButtonClickedIsCorrectAnswer(correctAnswerPosition: Int = mButtonIsCorrectAnswer, positionWasClicked: Int) {
        if (correctAnswerPosition == positionWasClicked) {
            // The result is written back onto the question object itself.
            mAlphabetFreaking?.isAnswerIsTrueOrFalse = true
            mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = true
            runAnimationForAnswerIsRight()
        } else {
            mAlphabetFreaking?.isAnswerIsTrueOrFalse = false
            mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = false
            runAnimationForAnswerIsWrong()
        }
    }

    /**
     * Turns off both answer buttons so no second answer can be given while the feedback animation
     * plays.
     */
    private fun clickableButton() {
        requireView().findViewById<FrameLayout>(R.id.frameLayoutBtnFalse).isClickable = false
        requireView().findViewById<FrameLayout>(R.id.frameLayoutBtnTrue).isClickable = false
    }

    /**
     * requireView throws once the view is gone, and the catch swallows that, so it is harmless to
     * call this from both the view model signal and onDestroyView.
     */
    private fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {
        try {
            removeListenToViews(
                requireView().findViewById<FrameLayout>(R.id.frameLayoutBtnFalse),
                requireView().findViewById<FrameLayout>(R.id.frameLayoutBtnTrue)
            )
            // Cancelling fires onAnimationEnd, so the listener is dropped first; then the shared
            // animation stops without advancing the game after teardown.
            mAnimationZoomInRightWrong.setAnimationListener(null)
            mAnimationZoomInRightWrong.cancel()
        } catch (ignored: Exception) {

        }
    }

    private fun runAnimationForAnswerIsRight() {
        requireView().findViewById<TextView>(R.id.tvRight).startAnimation(
            mAnimationZoomInRightWrong
        )
        // The listener is attached after startAnimation; the animation only begins on the next
        // frame, so onAnimationStart still reaches this listener.
        mAnimationZoomInRightWrong.setAnimationListener(object :
            Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // After a right answer the game advances as soon as the zoom finishes, with no
                // extra wait.
                mFreakingGameViewModel.mGotoNextFreakingLiveData.call()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationStart(animation: Animation) {
                // Skipped when the fragment is no longer attached to an activity.
                activity?.runOnUiThread {
                    requireView().findViewById<TextView>(R.id.tvRight).visibility = View.VISIBLE
                }
            }
        })
    }

    private fun runAnimationForAnswerIsWrong() {
        requireView().findViewById<TextView>(R.id.tvWrong).startAnimation(
            mAnimationZoomInRightWrong
        )
        mAnimationZoomInRightWrong.setAnimationListener(object :
            Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // After a wrong answer the player gets DELAY_WHEN_WRONG_ANSWER more time to see
                // the result, then afterDelay advances the game.
                Utils.delay(DELAY_WHEN_WRONG_ANSWER, this@FreakingGameOneSoundChildFragment)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationStart(animation: Animation) {
                activity?.runOnUiThread {
                    requireView().findViewById<TextView>(R.id.tvWrong).visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Called back by Utils.delay and sends the same advance event as the right-answer path.
     */
    override fun afterDelay() {
        mFreakingGameViewModel.mGotoNextFreakingLiveData.call()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer only runs while this view exists.
        mFreakingGameViewModel.mRemoveListenerViewChildLiveData.observe(
            viewLifecycleOwner,
            Observer {
                removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
            })
        listenToViews(
            this,
            requireView().findViewById<FrameLayout>(R.id.frameLayoutBtnFalse),
            requireView().findViewById<FrameLayout>(R.id.frameLayoutBtnTrue),
            requireView().findViewById<FrameLayout>(R.id.soundQuestion)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Each branch looks up the view's id; a null view matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.soundQuestion -> {
                mAlphabetFreaking?.let {
                    // Replays the question sound through the same LiveData that onViewCreated uses
                    // for the automatic play.
                    mMainViewModel.mPlaySoundLiveData.value = it.sound
                }
            }

            R.id.frameLayoutBtnFalse -> {
                blockMultipleClick()
                clickableButton()
                ((requireParentFragment() as NavHostFragment).parentFragment as FreakingGameOneSoundFragment).mCountDownTimer?.cancel()
                checkButtonClickedIsCorrectAnswer(positionWasClicked = 0)
            }

            R.id.frameLayoutBtnTrue -> {
                blockMultipleClick()
                clickableButton()
                ((requireParentFragment() as NavHostFragment).parentFragment as FreakingGameOneSoundFragment).mCountDownTimer?.cancel()
                checkButtonClickedIsCorrectAnswer(positionWasClicked = 1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireArguments throws if no arguments were supplied. The question is read here so that
        // onViewCreated already has it.
        mAlphabetFreaking = requireArguments().getParcelable("data")
        return inflater.inflate(
            R.layout.fragment_freaking_game_one_sound_child,
            container,
            false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Runs before super so that requireView still returns the view while listeners are
        // removed.
        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing question counts as false, so the false button (0) becomes the correct one.
        mButtonIsCorrectAnswer = if (mAlphabetFreaking?.freakingIsTrueOrFalse == true) 1 else 0
        val fontTypeInFontFolder =
            getFontTypeInFontFolder(mMainViewModel.mSessionManager.getFontType())
        mAlphabetFreaking?.let {
            // answer is a string resource id, resolved here to the text shown.
            requireView().findViewById<TextView>(R.id.tvAnswer).text = getString(it.answer)
        }
        requireContext().setFontForTextView(
            fontTypeInFontFolder,
            requireView().findViewById<TextView>(R.id.tvAnswer)
        )
        mAlphabetFreaking?.let {
            // Plays the question sound once automatically whenever the view is created.
            mMainViewModel.mPlaySoundLiveData.value = it.sound
        }
    }
}
