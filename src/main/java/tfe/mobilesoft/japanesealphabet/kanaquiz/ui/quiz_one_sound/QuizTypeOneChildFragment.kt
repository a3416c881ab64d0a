/*
 * Shows one sound-quiz question: it plays a kana's sound, offers four written answers and reports
 * whether the tapped one is right. The question arrives as a parcelable argument, and its four
 * answers become the buttons' text and tags; the button whose tag equals the question's letter is
 * remembered as the correct one. A tap cancels the parent quiz's countdown, locks all answers,
 * sets the question's answer flag and asks the main view model for the right or wrong sound. It
 * then plays a shared zoom animation whose end fires the quiz view model's next-question event,
 * after an extra delay when the answer was wrong. Listeners and the animation are torn down when
 * the view is destroyed or when the quiz view model asks for it.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.quiz_one_sound

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.interfaces.DelayCallback
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.AlphabetQuizOneSound
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.BaseFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.DELAY_CLICK_QUIZ
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.DELAY_WHEN_WRONG_ANSWER
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.Utils
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.getFontTypeInFontFolder
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.setFontForButton
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.MainViewModel
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.QuizOneSoundViewModel

private const val TAG = "QuizTypeOneChildFrag"

class QuizTypeOneChildFragment : BaseFragment(), View.OnClickListener, DelayCallback {
    /**
     * Null without a "data" argument; then the buttons keep their layout text, no sound plays and
     * the correct index falls through to 3.
     */
    private var mAlphabetQuizOneSound : AlphabetQuizOneSound? = null
    /**
     * Index 0 to 3 of the button holding the right answer; it is set in onViewCreated and used
     * both for scoring and to highlight the right button after a wrong tap.
     */
    private var mButtonIsCorrectAnswer : Int = 0
    private val mMainViewModel: MainViewModel by activityViewModels()
    private val mQuizOneViewModel: QuizOneSoundViewModel by activityViewModels()
    /**
     * One instance serves both the right and the wrong mark, so each start replaces its listener;
     * it is loaded on first use, which needs an attached context.
     */
    private val mAnimationZoomInRightWrong : Animation by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.zoom_in_right_wrong) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAlphabetQuizOneSound = arguments?.getParcelable("data")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_quiz_type_one_sound_child, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mAlphabetQuizOneSound?.also { model ->
            model.allAnswers?.also {
                // Indexes 0 to 3 are read directly, so allAnswers must hold at least four string
                // resource ids; each id is kept as the tag so it can be matched against the
                // question's letter.
                requireView().findViewById<Button>(R.id.btnAnswer0).text = getString(it[0])
                requireView().findViewById<Button>(R.id.btnAnswer0).tag = it[0]
                requireView().findViewById<Button>(R.id.btnAnswer1).text = getString(it[1])
                requireView().findViewById<Button>(R.id.btnAnswer1).tag = it[1]
                requireView().findViewById<Button>(R.id.btnAnswer2).text = getString(it[2])
                requireView().findViewById<Button>(R.id.btnAnswer2).tag = it[2]
                requireView().findViewById<Button>(R.id.btnAnswer3).text = getString(it[3])
                requireView().findViewById<Button>(R.id.btnAnswer3).tag = it[3]
            }
        }

        // Compares tags with the question's letter: with tags [a, b, c, d] and letter c the result
        // is 2. With no match, or no question, the result is 3.
        mButtonIsCorrectAnswer = when {
            requireView().findViewById<Button>(R.id.btnAnswer0).tag == mAlphabetQuizOneSound?.letterJapanese -> 0
            requireView().findViewById<Button>(R.id.btnAnswer1).tag == mAlphabetQuizOneSound?.letterJapanese -> 1
            requireView().findViewById<Button>(R.id.btnAnswer2).tag == mAlphabetQuizOneSound?.letterJapanese -> 2
            else -> 3
        }

       // The sound plays as soon as the question is shown, without waiting for a tap.
       playSoundOfQuiz()

        getFontTypeInFontFolder(mMainViewModel.mSessionManager.getFontType()).also { requireContext().setFontForButton(
            it,
            requireView().findViewById<AppCompatButton>(R.id.btnAnswer0),
            requireView().findViewById<AppCompatButton>(R.id.btnAnswer1),
            requireView().findViewById<AppCompatButton>(R.id.btnAnswer2),
            requireView().findViewById<AppCompatButton>(R.id.btnAnswer3)
        ) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Lets the quiz view model strip this question's listeners and stop its animation without
        // waiting for the view to be destroyed.
        mQuizOneViewModel.mRemoveListenerViewChildLiveData.observe(viewLifecycleOwner, Observer {
            removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        })

        listenToViews(this, requireView().findViewById<AppCompatButton>(R.id.btnAnswer0),
                                    requireView().findViewById<AppCompatButton>(R.id.btnAnswer1),
                                    requireView().findViewById<AppCompatButton>(R.id.btnAnswer2),
                                    requireView().findViewById<AppCompatButton>(R.id.btnAnswer3),
                                    requireView().findViewById<LinearLayout>(R.id.llSound)
        )
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.btnAnswer0 -> {
                blockMultipleClick()
                clickableButton()
                ((requireParentFragment() as NavHostFragment).parentFragment as QuizTypeOneFragment).mCountDownTimer?.cancel()
                checkButtonClickedIsCorrectAnswer(positionWasClicked = 0)
            }
            R.id.btnAnswer1 -> {
                blockMultipleClick()
                clickableButton()
                ((requireParentFragment() as NavHostFragment).parentFragment as QuizTypeOneFragment).mCountDownTimer?.cancel()
                checkButtonClickedIsCorrectAnswer(positionWasClicked = 1)
            }
            R.id.btnAnswer2 -> {
                blockMultipleClick()
                clickableButton()
                ((requireParentFragment() as NavHostFragment).parentFragment as QuizTypeOneFragment).mCountDownTimer?.cancel()
                checkButtonClickedIsCorrectAnswer(positionWasClicked = 2)
            }
            R.id.btnAnswer3 -> {
                blockMultipleClick()
                clickableButton()
                ((requireParentFragment() as NavHostFragment).parentFragment as QuizTypeOneFragment).mCountDownTimer?.cancel()
                checkButtonClickedIsCorrectAnswer(positionWasClicked = 3)
            }
            // Replays the question's sound; the answer buttons stay active.
            R.id.llSound -> {
                blockMultipleClick()
                playSoundOfQuiz()
            }
        }
    }

    override fun onDestroyView() {
        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The correct position defaults to the stored index, so callers pass only the tapped one; the
     * flag on the question is overwritten either way, so it reflects only the last answer given.
     */
    private fun checkButtonClickedIsCorrectAnswer(correctAnswerPosition : Int = mButtonIsCorrectAnswer, positionWasClicked : Int){
        if(correctAnswerPosition == positionWasClicked){
            mAlphabetQuizOneSound?.isAnswerIsTrueOrFalse = true
            mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = true
            runAnimationForAnswerIsRight()
        }else{
            mAlphabetQuizOneSound?.isAnswerIsTrueOrFalse = false
            mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = false
            runAnimationForAnswerIsWrong()
        }
    }

    private fun playSoundOfQuiz(){
        mAlphabetQuizOneSound?.also { model ->
            mMainViewModel.mPlaySoundLiveData.value = model.sound
        }
    }

    /**
     * Turning off both clickable and enabled allows one answer per question and shows the buttons
     * as disabled until the next question is shown.
     */
    private fun clickableButton(){
        requireView().findViewById<Button>(R.id.btnAnswer0).isClickable = false
        requireView().findViewById<Button>(R.id.btnAnswer1).isClickable = false
        requireView().findViewById<Button>(R.id.btnAnswer2).isClickable = false
        requireView().findViewById<Button>(R.id.btnAnswer3).isClickable = false

        requireView().findViewById<Button>(R.id.btnAnswer0).isEnabled = false
        requireView().findViewById<Button>(R.id.btnAnswer1).isEnabled = false
        requireView().findViewById<Button>(R.id.btnAnswer2).isEnabled = false
        requireView().findViewById<Button>(R.id.btnAnswer3).isEnabled = false
    }

    private fun runAnimationForAnswerIsRight(){
        requireView().findViewById<TextView>(R.id.tvRight).startAnimation(mAnimationZoomInRightWrong)
        // The listener is set right after startAnimation, in the same UI-thread turn, so it is in
        // place before the animation's first frame calls onAnimationStart.
        mAnimationZoomInRightWrong.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
                activity?.runOnUiThread {
                    requireView().findViewById<TextView>(R.id.tvRight).visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Moves straight on to the next question once the right mark has played.
                mQuizOneViewModel.mGotoNextQuizTypeOneLiveData.call()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
    }

    private fun runAnimationForAnswerIsWrong(){
        requireView().findViewById<TextView>(R.id.tvWrong).startAnimation(mAnimationZoomInRightWrong)
        mAnimationZoomInRightWrong.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
                activity?.runOnUiThread {
                    requireView().findViewById<TextView>(R.id.tvWrong).visibility = View.VISIBLE
                    // On a wrong answer the correct button gets the correct-answer background, so
                    // the user sees what the answer was.
                    when(mButtonIsCorrectAnswer){
                        0 -> requireView().findViewById<AppCompatButton>(R.id.btnAnswer0).setBackgroundResource(R.drawable.shape_rec_correct_answer)
                        1 -> requireView().findViewById<AppCompatButton>(R.id.btnAnswer1).setBackgroundResource(R.drawable.shape_rec_correct_answer)
                        2 -> requireView().findViewById<AppCompatButton>(R.id.btnAnswer2).setBackgroundResource(R.drawable.shape_rec_correct_answer)
                        else -> requireView().findViewById<AppCompatButton>(R.id.btnAnswer3).setBackgroundResource(R.drawable.shape_rec_correct_answer)
                    }
                }
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Waits DELAY_WHEN_WRONG_ANSWER longer so the highlighted answer can be read;
                // afterDelay then fires the same next-question event as a right answer.
                Utils.delay(DELAY_WHEN_WRONG_ANSWER, this@QuizTypeOneChildFragment)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
    }

    override fun afterDelay() {
        mQuizOneViewModel.mGotoNextQuizTypeOneLiveData.call()
    }


    /**
     * Runs on view destruction and on the view model's request. Any exception, such as requireView
     * throwing when the view is already gone, is swallowed, so this teardown never throws to its
     * caller.
     */
    private fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {
        try {
            removeListenToViews(requireView().findViewById<AppCompatButton>(R.id.btnAnswer0),
                requireView().findViewById<AppCompatButton>(R.id.btnAnswer1),
                requireView().findViewById<AppCompatButton>(R.id.btnAnswer2),
                requireView().findViewById<AppCompatButton>(R.id.btnAnswer3),
                requireView().findViewById<LinearLayout>(R.id.llSound)
            )

            // Cancelling fires onAnimationEnd, so the listener is dropped first; then the shared
            // animation stops without advancing the quiz after teardown.
            mAnimationZoomInRightWrong.setAnimationListener(null)
            mAnimationZoomInRightWrong.cancel()

        } catch (e: Exception) {
        }
    }

    private fun blockMultipleClick() {
        //record the click time unless the last click was less than 700 ms ago
        if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_QUIZ) return
        mLastClickTime = SystemClock.elapsedRealtime()
    }
}
