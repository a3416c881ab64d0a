package tfe.mobilesoft.japanesealphabet.kanaquiz.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdView
import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.activities.BaseAdsActivity
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.dialogs.ResultDialogFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.dialogs.YesNoDialogFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.DELAY_CLICK_BUTTON_PURCHASE
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.InterstitialAds
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.LIMIT_SHOW_RATE_DIALOG
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.isNetworkAvailable
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.BaseQuizViewModel
import java.util.Collections

/**
 * The parent screen of the quiz by sound and of both true/false games, run as QuizTypeTwoFragment
 * runs the quiz by letters: one child question at a time in the child graph, a countdown per
 * question (running out counts as wrong), the progress, then the result, review and exit dialogs.
 */
abstract class BaseQuizParentFragment : BaseAdsBannerFragment(), View.OnClickListener {

    abstract val mQuizViewModel: BaseQuizViewModel

    /**
     * The event a child fires once its question is answered.
     */
    abstract val mGotoNextLiveData: SingleLiveEvent<Unit>

    /**
     * Shuffled in place on retake and cleared when the screen is finally destroyed. Must hold at
     * least one question.
     */
    abstract val mListQuestions: ArrayList<out Parcelable>

    /**
     * The child graph, whose start destination takes the question as the "data" argument.
     */
    abstract val mChildGraph: Int

    /**
     * Action that replaces the current child question with the next one.
     */
    abstract val mReplaceChildAction: Int

    /**
     * The time per question in milliseconds, also the progress bar maximum.
     */
    abstract val mDifficulty: Long

    abstract fun countTrueAnswers(): Int

    /**
     * Clears the answers of an earlier round, so a question left to time out counts as wrong.
     */
    abstract fun clearAnswers()

    /**
     * -1 until the first tick, so the first onResume does not start the timer a second time.
     */
    private var mProgress = -1
    /**
     * Lazy, because loading needs a context that exists only once attached.
     */
    private val mAnimationAlpha by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.result_btn_go_alpha) }
    var mCountDownTimer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // All subclasses share this layout, with progressBar, tvProgress, llBackArrow,
        // btnGoPremium and adView.
        return inflater.inflate(R.layout.fragment_quiz_type_two_letter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when mListQuestions is empty or there is no child nav host; the screen then
        // leaves.
        try {
            requireActivity().findNavController(R.id.nav_host_child_fragment)
                .setGraph(mChildGraph, bundleOf("data" to mListQuestions[0]))
        } catch (e: Exception) {
            findNavController().navigateUp()
        }
        // The maximum equals the time per question, so progress is the number of milliseconds
        // elapsed.
        requireView().findViewById<ProgressBar>(R.id.progressBar).max = mDifficulty.toInt()
        requireView().findViewById<ProgressBar>(R.id.progressBar).startAnimation(mAnimationAlpha)
        updateTextViewProgress()
        // Ticks every 50 ms. Example: mDifficulty 5000 with 1200 ms left gives progress 3800.
        mCountDownTimer = object : CountDownTimer(mDifficulty, 50) {
            override fun onTick(millisUntilFinished: Long) {
                mProgress = mDifficulty.toInt() - millisUntilFinished.toInt()
                requireView().findViewById<ProgressBar>(R.id.progressBar).progress = mProgress
            }

            override fun onFinish() {
                // Running out of time sounds and counts like a wrong answer.
                mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = false
                mGotoNextLiveData.call()
            }
        }
        // Started here, so onResume skips starting it while mProgress is still -1.
        mCountDownTimer?.start()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Null before a row exists, which is treated as not owned.
        mBillingViewModel.premiumCarLiveData.observe(viewLifecycleOwner, {
            updateUIForPremiumVersion(it?.entitled ?: false)
        })
        mBillingViewModel.proCarLiveData.observe(viewLifecycleOwner, {
            updateUIForProVersion(it?.entitled ?: false)
        })
        checkProOrPremiumVersionAndInitBannerAds()
        // Each answer, or a timeout, moves on by exactly one question.
        mGotoNextLiveData.observe(viewLifecycleOwner, { goToNextQuestion() })
        mQuizViewModel.mShowResultDialogFragment.observe(viewLifecycleOwner, {
            // it is the number of true answers.
            val resultDialog = ResultDialogFragment.newInstance(it, mListQuestions.size)
            resultDialog.onClickExit = { exitQuiz() }
            resultDialog.onClickRetake = { resetGame() }
            showDialog(resultDialog)
        })
        mQuizViewModel.mShowConfirmReviewDialogFragment.observe(viewLifecycleOwner, {
            val yesNoDialog = YesNoDialogFragment.newInstance(R.string.rate_us_dialog)
            yesNoDialog.onYesNoDialogFragmentInteraction = {
                mMainViewModel.mSessionManager.setClickRateApp(true)
                (requireActivity() as BaseAdsActivity).rateApp(requireActivity().packageName)
            }
            showDialog(yesNoDialog)
        })
        mQuizViewModel.mShowConfirmExitQuizDialogFragment.observe(viewLifecycleOwner, {
            val yesNoDialog = YesNoDialogFragment.newInstance(R.string.exit_quizzes)
            yesNoDialog.onYesNoDialogFragmentInteraction = { exitQuiz() }
            showDialog(yesNoDialog)
        })
        listenToViews(this, requireView().findViewById(R.id.llBackArrow), requireView().findViewById(R.id.btnGoPremium))

        // Tied to viewLifecycleOwner, so the callback goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A second back press within 2 s asks whether to leave.
                    if (mDoubleBackToExitPressedOnce) {
                        mQuizViewModel.mShowConfirmExitQuizDialogFragment.call()
                        return
                    }
                    mMainViewModel.mToastShortLiveData.value = R.string.double_click_back
                    mDoubleBackToExitPressedOnce = true
                    // Clears the flag after 2000 ms, so only two presses within that window ask to
                    // leave.
                    Handler(Looper.getMainLooper()).postDelayed({ mDoubleBackToExitPressedOnce = false }, 2000)
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // While the result shows, the quiz is over and the timer stays stopped.
        if (childFragmentManager.findFragmentByTag(ResultDialogFragment::class.java.name) == null && mProgress != -1) {
            mCountDownTimer?.start()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stopped while paused, so no timeout can count against a hidden question.
        mCountDownTimer?.cancel()
    }

    override fun onDestroy() {
        // A configuration change, such as a rotation, makes this screen anew on the same quiz.
        if (!requireActivity().isChangingConfigurations) {
            // Empties the subclass's list in place, so it must be filled again before the next
            // quiz.
            mListQuestions.clear()
            mQuizViewModel.mCount = 0
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        removeViewAndListener()
        super.onDestroyView()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnGoPremium -> {
                // Taps closer together than DELAY_CLICK_BUTTON_PURCHASE are ignored, so a burst of
                // taps opens one sheet.
                if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_BUTTON_PURCHASE) return
                mLastClickTime = SystemClock.elapsedRealtime()
                mMainViewModel.mShowUpgradeAppBottomSheetFragment.call()
            }
            R.id.llBackArrow -> mQuizViewModel.mShowConfirmExitQuizDialogFragment.call()
        }
    }

    override fun findIdOfAdView(view: View) {
        mAdView = view.findViewById<AdView>(R.id.adView)
    }

    /**
     * Both entitlements route to one method, because the visibility depends on both.
     */
    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) = updateUIForEntitlements()

    override fun updateUIForProVersion(isProVersion: Boolean) = updateUIForEntitlements()

    /**
     * Either owned version hides the upgrade button and the banner.
     */
    private fun updateUIForEntitlements() {
        val visibility = if (isProOrPremiumOrBothVersion()) View.GONE else View.VISIBLE
        requireView().findViewById<Button>(R.id.btnGoPremium).visibility = visibility
        mAdView?.visibility = visibility
    }

    private fun exitQuiz() {
        mMainViewModel.doDisplayInterstitialAds(InterstitialAds.AFTER_EXIT_QUIZ)
        // The timer stops here, so no timeout fires while leaving.
        removeViewAndListener()
        // Tells the child question to drop its own listeners.
        mQuizViewModel.mRemoveListenerViewChildLiveData.call()
    }

    /**
     * Moves to the next question, or shows the result after the last one.
     */
    private fun goToNextQuestion() {
        // mCount is the index of the question just answered. Example: with 10 questions it reaches
        // 10 after the tenth answer and the result shows.
        if (++mQuizViewModel.mCount >= mListQuestions.size) {
            val totalTrueAnswer = countTrueAnswers()
            mQuizViewModel.mShowResultDialogFragment.value = totalTrueAnswer
            // Reset so a retake starts from the first question.
            mQuizViewModel.mCount = 0
            // Stopped so it gives no timeout while the result shows.
            mCountDownTimer?.cancel()
            // The review dialog needs a network, no earlier tap on rate, and at least
            // LIMIT_SHOW_RATE_DIALOG true answers.
            if (requireActivity().isNetworkAvailable()
                && !mMainViewModel.mSessionManager.isClickRateApp()
                && totalTrueAnswer >= LIMIT_SHOW_RATE_DIALOG
            ) {
                mQuizViewModel.mShowConfirmReviewDialogFragment.call()
            }
            return
        }
        showQuestion()
    }

    /**
     * A retake asks the same questions again in a new order, with the earlier answers cleared.
     */
    private fun resetGame() {
        // Shuffled before clearing, since the answers belong to the question objects in the list.
        Collections.shuffle(mListQuestions)
        clearAnswers()
        mQuizViewModel.mCount = 0
        showQuestion()
    }

    /**
     * Replaces the child question with the one at mCount.
     */
    private fun showQuestion() {
        requireActivity().findNavController(R.id.nav_host_child_fragment).navigate(
            mReplaceChildAction, bundleOf("data" to mListQuestions[mQuizViewModel.mCount])
        )
        updateTextViewProgress()
        requireView().findViewById<ProgressBar>(R.id.progressBar).startAnimation(mAnimationAlpha)
        // start() begins the new question's full time.
        mCountDownTimer?.start()
    }

    /**
     * Shows the dialog in place of an earlier one under the same tag, so they never stack.
     */
    private fun showDialog(dialog: DialogFragment) {
        childFragmentManager.beginTransaction().apply {
            childFragmentManager.findFragmentByTag(dialog.javaClass.name)?.let { remove(it) }
            dialog.show(this, dialog.javaClass.name)
        }
    }

    private fun updateTextViewProgress() {
        // Example: the third of 10 questions has mCount 2 and shows 3, the separator, then 10.
        requireView().findViewById<TextView>(R.id.tvProgress).text = StringBuilder()
            .append(mQuizViewModel.mCount + 1).append(getString(R.string.separator)).append(mListQuestions.size)
    }

    /**
     * Runs from onDestroyView and when leaving, so it may run after the view is gone. A
     * configuration change keeps the position for the screen made anew.
     */
    private fun removeViewAndListener() {
        // requireView throws once the view is gone. The catch lets the cleanup end quietly after
        // the steps that need no view.
        try {
            if (!requireActivity().isChangingConfigurations) mQuizViewModel.mCount = 0
            mCountDownTimer?.cancel()
            mCountDownTimer = null
            mAnimationAlpha.cancel()
            requireView().findViewById<ProgressBar>(R.id.progressBar).clearAnimation()
            removeListenToViews(requireView().findViewById(R.id.llBackArrow), requireView().findViewById(R.id.btnGoPremium))
        } catch (e: Exception) {
        }
    }
}
