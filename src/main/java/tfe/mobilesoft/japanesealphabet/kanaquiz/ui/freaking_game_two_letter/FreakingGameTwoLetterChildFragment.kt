/*
 * Shows one true/false card from the parcelable "data" argument: a question, a proposed answer and
 * two tap targets. onCreateView reads the card, onViewCreated fills the texts, picks fonts and
 * works out which button is correct, and onActivityCreated hooks up the buttons. A tap disables
 * both buttons, cancels the grandparent fragment's countdown timer, stores the result on the card,
 * posts it to the shared sound LiveData and plays the shared zoom animation. When the animation
 * ends, mGotoNextFreakingLiveData fires, at once for a right answer and after
 * DELAY_WHEN_WRONG_ANSWER for a wrong one.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.freaking_game_two_letter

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
import androidx.navigation.fragment.NavHostFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.AlphabetFreakingTwoLetter
import tfe.mobilesoft.japanesealphabet.kanaquiz.interfaces.DelayCallback
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.BaseFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.DELAY_CLICK_QUIZ
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.DELAY_WHEN_WRONG_ANSWER
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.FreakingType
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.Utils
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.getFontTypeInFontFolder
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.setFontForAnswerAndQuestionFreakingLetter
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.FreakingGameTwoLetterViewModel
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.MainViewModel

private const val TAG = "FreakingGameChildFrag"

class FreakingGameTwoLetterChildFragment : BaseFragment(), View.OnClickListener, DelayCallback {

    /**
     * Activity-scoped, so the host and sibling fragments see the same instances.
     */
    private val mMainViewModel: MainViewModel by activityViewModels()

    private val mFreakingGameTwoLetterViewModel : FreakingGameTwoLetterViewModel by activityViewModels()

    /**
     * Stays null if the "data" argument is missing, and then every step below that reads it is
     * skipped.
     */
    private var mAlphabetFreakingTwoLetter : AlphabetFreakingTwoLetter? = null
    // Position of the correct button: 1 for the "true" button, 0 for the "false" button
    private var mButtonIsCorrectAnswer = 0

    /**
     * A single animation serves both the right and the wrong outcome, so each setAnimationListener
     * call replaces the previous listener. Loading needs an attached context, so it happens on
     * first use.
     */
    private val mAnimationZoomInRightWrong by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.zoom_in_right_wrong) }

    private fun blockMultipleClick(){
        // SystemClock.elapsedRealtime is in milliseconds, so DELAY_CLICK_QUIZ is compared in
        // milliseconds too.
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < DELAY_CLICK_QUIZ) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
    }

    /**
     * The default takes the position stored in onViewCreated. For example, freakingIsTrueOrFalse
     * true gives 1, so tapping the true button (1) counts as right and tapping false (0) as wrong.
     */
    private fun checkButtonClickedIsCorrectAnswer(correctAnswerPosition : Int = mButtonIsCorrectAnswer, positionWasClicked: Int) {
        if (correctAnswerPosition == positionWasClicked){

            // Records the outcome on the card object itself.
            mAlphabetFreakingTwoLetter?.isAnswerIsTrueOrFalse = true

            mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = true
            runAnimationForAnswerIsRight()
        }else{

            mAlphabetFreakingTwoLetter?.isAnswerIsTrueOrFalse = false

            mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = false
            runAnimationForAnswerIsWrong()
        }
    }

    private fun clickableButton() {
        // Both buttons become unclickable, so further taps on this card are ignored once an answer
        // is chosen.
        requireView().findViewById<FrameLayout>(R.id.frameLayoutBtnFalse).isClickable = false
        requireView().findViewById<FrameLayout>(R.id.frameLayoutBtnTrue).isClickable = false
    }

    private fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow(){
        // requireView throws once the view is gone, and this can run from onDestroyView or from
        // the LiveData signal. Any such exception is swallowed.
        try {
            removeListenToViews(
                requireView().findViewById<FrameLayout>(R.id.frameLayoutBtnFalse),
                requireView().findViewById<FrameLayout>(R.id.frameLayoutBtnTrue)
            )

            // Cancelling fires onAnimationEnd, so the listener is dropped first.
            mAnimationZoomInRightWrong.setAnimationListener(null)
            mAnimationZoomInRightWrong.cancel()
        }catch (e : Exception){

        }
    }

    /**
     * Right answer: tvRight becomes visible when the animation starts, and the next card is
     * requested as soon as it ends.
     */
    private fun runAnimationForAnswerIsRight(){
        requireView().findViewById<TextView>(R.id.tvRight).startAnimation(mAnimationZoomInRightWrong)
        mAnimationZoomInRightWrong.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) { activity?.runOnUiThread { requireView().findViewById<TextView>(R.id.tvRight).visibility = View.VISIBLE } }
            override fun onAnimationEnd(animation: Animation) { mFreakingGameTwoLetterViewModel.mGotoNextFreakingLiveData.call() }
            override fun onAnimationRepeat(animation: Animation) { }
        })
    }

    /**
     * Wrong answer: tvWrong is shown, and the end of the animation starts Utils.delay with this
     * fragment as the DelayCallback, so afterDelay moves on later.
     */
    private fun runAnimationForAnswerIsWrong(){
        requireView().findViewById<TextView>(R.id.tvWrong).startAnimation(mAnimationZoomInRightWrong)
        mAnimationZoomInRightWrong.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) { activity?.runOnUiThread { requireView().findViewById<TextView>(R.id.tvWrong).visibility = View.VISIBLE } }
            override fun onAnimationEnd(animation: Animation) { Utils.delay(DELAY_WHEN_WRONG_ANSWER, this@FreakingGameTwoLetterChildFragment) }
            override fun onAnimationRepeat(animation: Animation) { }
        })
    }

    /**
     * Called when Utils.delay finishes after a wrong answer, and sends the same next-card signal
     * as a right answer.
     */
    override fun afterDelay() {
        mFreakingGameTwoLetterViewModel.mGotoNextFreakingLiveData.call()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner ties the observer to this view, so the signal only
        // tears down listeners while the view exists.
        mFreakingGameTwoLetterViewModel.mRemoveListenerViewChildLiveData.observe(viewLifecycleOwner, {
            removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        })

        // Registers this fragment as the click handler for both answer frames.
        listenToViews(
            this,
            requireView().findViewById<FrameLayout>(R.id.frameLayoutBtnFalse),
            requireView().findViewById<FrameLayout>(R.id.frameLayoutBtnTrue)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onClick(view: View?) {
        when(view?.id){
            // False button maps to position 0.
            R.id.frameLayoutBtnFalse -> {
                blockMultipleClick()
                clickableButton()
                ((requireParentFragment() as NavHostFragment).parentFragment as FreakingGameTwoLetterFragment).mCountDownTimer?.cancel()
                checkButtonClickedIsCorrectAnswer(positionWasClicked = 0)
            }
            // True button maps to position 1.
            R.id.frameLayoutBtnTrue -> {
                blockMultipleClick()
                clickableButton()
                ((requireParentFragment() as NavHostFragment).parentFragment as FreakingGameTwoLetterFragment).mCountDownTimer?.cancel()
                checkButtonClickedIsCorrectAnswer(positionWasClicked = 1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireArguments throws if no arguments were given. The card is read here so that
        // onViewCreated can use it.
        mAlphabetFreakingTwoLetter = requireArguments().getParcelable("data")

        return inflater.inflate(R.layout.fragment_freaking_game_two_letter_child, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Listeners and the animation are cleared before the view goes away, so a late
        // onAnimationEnd cannot post the next-card signal.
        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null card or a false flag both give 0, which makes the false button the correct one.
        mButtonIsCorrectAnswer = if (mAlphabetFreakingTwoLetter?.freakingIsTrueOrFalse == true) 1 else 0

        mAlphabetFreakingTwoLetter?.let {
            // question and answer are string resource ids, resolved through getString.
            requireView().findViewById<TextView>(R.id.tvQuestion).text = getString(it.question)
            requireView().findViewById<TextView>(R.id.tvAnswer).text = getString(it.answer)
        }

        // The font saved in the session is turned into a font resource by getFontTypeInFontFolder.
        val fontType = getFontTypeInFontFolder(fontTypeSaveSharePre = mMainViewModel.mSessionManager.getFontType())
        when(mAlphabetFreakingTwoLetter?.freakingType){
            // For type 2 the saved font goes to tvQuestion and notosans_medium to tvAnswer.
            FreakingType.TYPE_2_JP_ALPHABET_TO_ROMAJI.value -> {
                requireContext().setFontForAnswerAndQuestionFreakingLetter(
                    fontType,
                    requireView().findViewById<TextView>(R.id.tvQuestion),
                    R.font.notosans_medium,
                    requireView().findViewById<TextView>(R.id.tvAnswer)
                )
            }
            // Type 3 swaps the two: notosans_medium on tvQuestion and the saved font on tvAnswer.
            // Any other type keeps the layout's fonts.
            FreakingType.TYPE_3_ROMAJI_TO_JP_ALPHABET.value -> {
                requireContext().setFontForAnswerAndQuestionFreakingLetter(
                    R.font.notosans_medium,
                    requireView().findViewById<TextView>(R.id.tvQuestion),
                    fontType,
                    requireView().findViewById<TextView>(R.id.tvAnswer)
                )
            }
        }
    }
}
