/*
 * Shows one multiple-choice kana question with four answer buttons, judges the tapped answer and
 * hands control back through shared view models. The arguments supply an AlphabetQuizTwoLetter in
 * onCreate. onViewCreated fills the question and buttons, picks fonts by quiz type, and finds
 * which button holds the correct answer by comparing tags. A tap disables all buttons, cancels the
 * parent fragment's countdown, flags the model, posts the result for sound and plays one shared
 * zoom animation on the right or wrong label. When that animation ends the next question is
 * requested, at once for a right answer and after DELAY_WHEN_WRONG_ANSWER for a wrong one, while a
 * remove-listener emission or view teardown detaches listeners and cancels the animation.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.quiz_two_letter

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment

import android.content.Context

import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.interfaces.DelayCallback
import tfe.mobilesoft.japanesealphabet.kanaquiz.models.AlphabetQuizTwoLetter
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.BaseFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.DELAY_CLICK_QUIZ
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.DELAY_WHEN_WRONG_ANSWER
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.QuizType
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.Utils
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.getFontTypeInFontFolder
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.setFontForAnswerAndQuestionQuiz
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.MainViewModel
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.QuizTwoLetterViewModel

private const val TAG = "QuizTypeTwoChildFrag"

/**
 * Serves as the click listener for the four answer buttons and as the DelayCallback that
 * Utils.delay calls back after a wrong answer.
 */
class QuizTypeTwoChildFragment : BaseFragment(), View.OnClickListener, DelayCallback {

    /**
     * Both view models are scoped to the activity, so the parent quiz screen and this child
     * observe and post on the same LiveData instances.
     */
    private val mQuizTwoLetterViewModel: QuizTwoLetterViewModel by activityViewModels()
    private val mMainViewModel: MainViewModel by activityViewModels()


    /**
     * Index 0 to 3 of the button whose tag matches the correct letter; it stays 0 for quiz types
     * that neither branch in onViewCreated handles.
     */
    private var mButtonIsCorrectAnswer = 0
    /**
     * Null when no "data" argument was passed, in which case the question text is set to null and
     * the buttons keep their layout text.
     */
    private var mLetterNumberQuiz: AlphabetQuizTwoLetter? = null

    /**
     * Loaded on first use, which needs an attached context. The right and wrong paths share this
     * one instance, so each setAnimationListener call replaces whatever listener the other path
     * set.
     */
    private val mAnimationZoomInRightWrong: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.zoom_in_right_wrong)
    }

    private fun blockMultipleClick() {
        // only records the click time when 700 ms have passed since the last recorded click
        if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_QUIZ) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
    }

    /**
     * correctAnswerPosition defaults to mButtonIsCorrectAnswer, so callers pass only the tapped
     * index. For example, with the correct answer at 2, a tap on 2 sets the flag true, posts true
     * and zooms tvRight, while a tap on 1 posts false and zooms tvWrong.
     */
    private fun checkButtonClickedIsCorrectAnswer(
        correctAnswerPosition: Int = mButtonIsCorrectAnswer,
        positionWasClicked: Int
    ) {
        if (correctAnswerPosition == positionWasClicked) {
            mLetterNumberQuiz?.isAnswerIsTrueOrFalse = true
            // The LiveData is set through value, so this must run on the main thread, as it does
            // from onClick.
            mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = true
            runAnimationForAnswerIsRight()
        } else {
            mLetterNumberQuiz?.isAnswerIsTrueOrFalse = false
            mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = false
            runAnimationForAnswerIsWrong()
        }
    }

    /**
     * Both flags are cleared on all four buttons, so after the first answer no further taps reach
     * onClick; nothing in this class turns them back on.
     */
    private fun clickableButton() {
        requireView().findViewById<AppCompatButton>(R.id.btnAnswer0).isClickable = false
        requireView().findViewById<AppCompatButton>(R.id.btnAnswer1).isClickable = false
        requireView().findViewById<AppCompatButton>(R.id.btnAnswer2).isClickable = false
        requireView().findViewById<AppCompatButton>(R.id.btnAnswer3).isClickable = false

        requireView().findViewById<AppCompatButton>(R.id.btnAnswer0).isEnabled = false
        requireView().findViewById<AppCompatButton>(R.id.btnAnswer1).isEnabled = false
        requireView().findViewById<AppCompatButton>(R.id.btnAnswer2).isEnabled = false
        requireView().findViewById<AppCompatButton>(R.id.btnAnswer3).isEnabled = false
    }

    private fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {
        // requireView throws once the view is gone, and the empty catch turns a call made at that
        // point into a no-op.
        try {
            val btn0: AppCompatButton = requireView().findViewById(R.id.btnAnswer0)
            val btn1: AppCompatButton = requireView().findViewById(R.id.btnAnswer1)
            val btn2: AppCompatButton = requireView().findViewById(R.id.btnAnswer2)
            val btn3: AppCompatButton = requireView().findViewById(R.id.btnAnswer3)
            removeListenToViews(btn0, btn1, btn2, btn3)
            // Cancelling fires onAnimationEnd, so the listener is dropped first.
            mAnimationZoomInRightWrong.setAnimationListener(null)
            mAnimationZoomInRightWrong.cancel()
        } catch (e: Exception) {
        }
    }

    private fun runAnimationForAnswerIsRight() {
        // The animation starts before its listener is set, but its callbacks run only as frames
        // are drawn on this same thread, so the listener attached next still receives
        // onAnimationStart.
        requireView().findViewById<TextView>(R.id.tvRight).startAnimation(mAnimationZoomInRightWrong)
        mAnimationZoomInRightWrong.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // A right answer advances straight away, with no pause beyond the animation
                // itself.
                mQuizTwoLetterViewModel.mGotoNextQuizTypeTwoLiveData.call()
            }

            override fun onAnimationStart(animation: Animation) {
                activity?.runOnUiThread {
                    val tvRightAnswer: TextView = requireView().findViewById(R.id.tvRight)
                    tvRightAnswer.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun runAnimationForAnswerIsWrong() {
        requireView().findViewById<TextView>(R.id.tvWrong).startAnimation(mAnimationZoomInRightWrong)
        mAnimationZoomInRightWrong.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // Instead of advancing at once, it waits DELAY_WHEN_WRONG_ANSWER and lets
                // afterDelay request the next question, and the correct button stays highlighted
                // meanwhile.
                Utils.delay(DELAY_WHEN_WRONG_ANSWER, this@QuizTypeTwoChildFragment)
            }

            override fun onAnimationStart(animation: Animation) {
                activity?.runOnUiThread {
                    val tvWrongAnswer: TextView = requireView().findViewById(R.id.tvWrong)
                    tvWrongAnswer.visibility = View.VISIBLE
                    // Gives the correct button the correct-answer shape; the else branch maps 3,
                    // and any other value, to btnAnswer3.
                    val btnWhenCorrect: AppCompatButton = requireView().findViewById(
                        when (mButtonIsCorrectAnswer) {
                            0 -> R.id.btnAnswer0
                            1 -> R.id.btnAnswer1
                            2 -> R.id.btnAnswer2
                            else -> {
                                R.id.btnAnswer3
                            }
                        }
                    )
                    btnWhenCorrect.setBackgroundResource(R.drawable.shape_rec_correct_answer)
                }
            }
        })
    }

    /**
     * Called by Utils.delay after a wrong answer, and fires the same next-question event as the
     * right-answer path.
     */
    override fun afterDelay() {
        mQuizTwoLetterViewModel.mGotoNextQuizTypeTwoLiveData.call()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The buttons are wired here with this fragment as listener, after onViewCreated has
        // already set their text and tags.
        val btn0: AppCompatButton = requireView().findViewById(R.id.btnAnswer0)
        val btn1: AppCompatButton = requireView().findViewById(R.id.btnAnswer1)
        val btn2: AppCompatButton = requireView().findViewById(R.id.btnAnswer2)
        val btn3: AppCompatButton = requireView().findViewById(R.id.btnAnswer3)
        listenToViews(this, btn0, btn1, btn2, btn3)

        // Observing with viewLifecycleOwner drops the observer along with the view. Each emission
        // strips the button listeners and stops the animation without destroying the fragment.
        mQuizTwoLetterViewModel.mRemoveListenerViewChildLiveData.observe(
            viewLifecycleOwner, Observer {
                removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
            })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Each branch disables every button first and stops the parent's timer before judging,
            // so one tap yields one verdict.
            R.id.btnAnswer0 -> {
                blockMultipleClick()
                clickableButton()
                ((requireParentFragment() as NavHostFragment).parentFragment as QuizTypeTwoFragment).mCountDownTimer?.cancel()
                checkButtonClickedIsCorrectAnswer(positionWasClicked = 0)
            }
            R.id.btnAnswer1 -> {
                blockMultipleClick()
                clickableButton()
                ((requireParentFragment() as NavHostFragment).parentFragment as QuizTypeTwoFragment).mCountDownTimer?.cancel()
                checkButtonClickedIsCorrectAnswer(positionWasClicked = 1)
            }
            R.id.btnAnswer2 -> {
                blockMultipleClick()
                clickableButton()
                ((requireParentFragment() as NavHostFragment).parentFragment as QuizTypeTwoFragment).mCountDownTimer?.cancel()
                checkButtonClickedIsCorrectAnswer(positionWasClicked = 2)
            }
            R.id.btnAnswer3 -> {
                blockMultipleClick()
                clickableButton()
                ((requireParentFragment() as NavHostFragment).parentFragment as QuizTypeTwoFragment).mCountDownTimer?.cancel()
                checkButtonClickedIsCorrectAnswer(positionWasClicked = 3)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument under key "data" is read once here, before the view exists, and drives
        // every later step.
        mLetterNumberQuiz = arguments?.getParcelable("data")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(
            R.layout.fragment_quiz_type_two_letter_child,
            container, false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cleanup runs before super so that requireView still returns the view.
        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // questionByLetter is a string resource id; with no model the text becomes null.
        requireView().findViewById<TextView>(R.id.tvQuestion).text =
            mLetterNumberQuiz?.let { getString(it.questionByLetter) }

        // allAnswers holds string resource ids and must have at least four entries. Each id is
        // both shown as text and stored as the tag that the correct-answer lookup compares
        // against.
        mLetterNumberQuiz?.allAnswers?.apply {
            requireView().findViewById<AppCompatButton>(R.id.btnAnswer0).text = getString(this[0])
            requireView().findViewById<AppCompatButton>(R.id.btnAnswer0).tag = this[0]

            requireView().findViewById<AppCompatButton>(R.id.btnAnswer1).text = getString(this[1])
            requireView().findViewById<AppCompatButton>(R.id.btnAnswer1).tag = this[1]

            requireView().findViewById<AppCompatButton>(R.id.btnAnswer2).text = getString(this[2])
            requireView().findViewById<AppCompatButton>(R.id.btnAnswer2).tag = this[2]

            requireView().findViewById<AppCompatButton>(R.id.btnAnswer3).text = getString(this[3])
            requireView().findViewById<AppCompatButton>(R.id.btnAnswer3).tag = this[3]
        }

        // Resolves the font choice saved in the session manager to a font resource.
        val fontType = getFontTypeInFontFolder(mMainViewModel.mSessionManager.getFontType())

        when (mLetterNumberQuiz?.quizType) {
            QuizType.TYPE_2_JP_ALPHABET_TO_ROMAJI.value -> {
                // For the Japanese-to-romaji type, fontType goes in the slot beside the question
                // and notosans_medium in the slot beside the buttons; the romaji-to-Japanese
                // branch below swaps the two.
                requireContext().setFontForAnswerAndQuestionQuiz(
                    fontType, requireView().findViewById(R.id.tvQuestion), R.font.notosans_medium,
                    requireView().findViewById(R.id.btnAnswer0),
                    requireView().findViewById(R.id.btnAnswer1),
                    requireView().findViewById(R.id.btnAnswer2),
                    requireView().findViewById(R.id.btnAnswer3)
                )

                // Compares letterRomaji with each tag in order. For example, if it equals
                // btnAnswer2's tag the index is 2, and if no tag matches, the else branch still
                // yields 3.
                mButtonIsCorrectAnswer = when (mLetterNumberQuiz?.letterRomaji) {
                    requireView().findViewById<AppCompatButton>(R.id.btnAnswer0).tag -> 0
                    requireView().findViewById<AppCompatButton>(R.id.btnAnswer1).tag -> 1
                    requireView().findViewById<AppCompatButton>(R.id.btnAnswer2).tag -> 2
                    else -> 3
                }
            }
            QuizType.TYPE_3_ROMAJI_TO_JP_ALPHABET.value -> {
                requireContext().setFontForAnswerAndQuestionQuiz(
                    R.font.notosans_medium, requireView().findViewById(R.id.tvQuestion), fontType,
                    requireView().findViewById(R.id.btnAnswer0),
                    requireView().findViewById(R.id.btnAnswer1),
                    requireView().findViewById(R.id.btnAnswer2),
                    requireView().findViewById(R.id.btnAnswer3)
                )

                // Same lookup as above, matched against letterJapanese for this quiz type.
                mButtonIsCorrectAnswer = when (mLetterNumberQuiz?.letterJapanese) {
                    requireView().findViewById<AppCompatButton>(R.id.btnAnswer0).tag -> 0
                    requireView().findViewById<AppCompatButton>(R.id.btnAnswer1).tag -> 1
                    requireView().findViewById<AppCompatButton>(R.id.btnAnswer2).tag -> 2
                    else -> 3
                }
            }
        }
    }
}
