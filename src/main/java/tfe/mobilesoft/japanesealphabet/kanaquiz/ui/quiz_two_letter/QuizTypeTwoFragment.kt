/*
 * Runs a timed quiz over the questions in mMainViewModel.mListQuizTwoLetter. Each question is
 * passed under the key "data" to a child navigation host, and a countdown fills a progress bar.
 * The quiz moves on when that timer finishes or when QuizTwoLetterViewModel fires
 * mGotoNextQuizTypeTwoLiveData. The position, mCount, lives in that activity-scoped view model, so
 * it outlasts this fragment across a rotation. After the last question the fragment counts the
 * true answers and shows a result dialog with exit and retake, plus an optional rate prompt. It
 * also shows or hides the upgrade button and banner ad from billing state, and confirms exit on a
 * second back press.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.quiz_two_letter

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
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
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdView
import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.BaseAdsBannerFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.dialogs.ResultDialogFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.dialogs.YesNoDialogFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.DELAY_CLICK_BUTTON_PURCHASE
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.InterstitialAds
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.LIMIT_SHOW_RATE_DIALOG
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.Logger
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.isNetworkAvailable
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.QuizTwoLetterViewModel
import tfe.mobilesoft.japanesealphabet.kanaquiz.activities.BaseAdsActivity

private const val TAG = "QuizTypeTwoFrag"

class QuizTypeTwoFragment : BaseAdsBannerFragment(), View.OnClickListener {
    /**
     * Stays -1 until the first timer tick writes elapsed milliseconds here; onResume reads that
     * value to tell whether a countdown has already run.
     */
    private var mProgress = -1
    /**
     * The per-question time limit in milliseconds, read from the session once on first use; it is
     * both the timer length and the progress bar maximum.
     */
    private val mDifficulty by lazy { mMainViewModel.mSessionManager.getQuizDifficulty() }
    private val mAnimationAlpha by lazy { AnimationUtils.loadAnimation(requireContext(), R.anim.result_btn_go_alpha) }
    var mCountDownTimer: CountDownTimer? = null
    /**
     * Scoped to the activity, so mCount is shared with the question fragments in the child host
     * and survives recreation of this fragment.
     */
    private val mQuizTwoLetterViewModel : QuizTwoLetterViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_quiz_type_two_letter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d("TAG:QuizTypeTwoFrag", "onViewCreated")
        try {
            // The child graph starts on the first question; if this throws, the catch leaves the
            // screen by navigating up.
            requireActivity().findNavController(R.id.nav_host_child_fragment).setGraph(
                R.navigation.mobile_navigation_quiz_two_letter,
                bundleOf("data" to mMainViewModel.mListQuizTwoLetter[0])
            )
        } catch (e: Exception) {
            findNavController().navigateUp()
        }
        initProgressBar()
        updateTextViewProgress(mQuizTwoLetterViewModel.mCount + 1, mMainViewModel.mListQuizTwoLetter.size)
        // A new timer is built each time the view is created, ticking every 50 ms over mDifficulty
        // milliseconds.
        mCountDownTimer = object : CountDownTimer(mDifficulty, 50) {

            override fun onTick(millisUntilFinished: Long) {
                // Elapsed time is the limit minus the time left: with mDifficulty 5000 and 3000 ms
                // left, the bar shows 2000 of 5000.
                mProgress = mDifficulty.toInt() - millisUntilFinished.toInt()
                requireView().findViewById<ProgressBar>(R.id.progressBar).progress = mProgress
            }

            override fun onFinish() {
                Logger.d("TAG:QuizTypeTwoFrag", "CountDownTimer : onFinish")
                // A timeout plays the false-answer sound and then advances exactly as an answered
                // question does.
                mMainViewModel.mPlaySoundTrueOrFalseLiveData.value = false
                mQuizTwoLetterViewModel.mGotoNextQuizTypeTwoLiveData.call()
            }

        }
        mCountDownTimer?.start()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.d("TAG:QuizTypeTwoFrag", "onActivityCreated")
        mBillingViewModel.premiumCarLiveData.observe(viewLifecycleOwner, Observer { premiumCar ->
            Logger.d("TAG:QuizTypeTwoFrag", "mBillingViewModel.premiumCarLiveData.observe")
            // A null entitlement counts as not entitled.
            premiumCar?.let { updateUIForPremiumVersion(it.entitled) } ?: kotlin.run { updateUIForPremiumVersion(false) }
        })
        mBillingViewModel.proCarLiveData.observe(viewLifecycleOwner, Observer { proCar ->
            Logger.d("TAG:QuizTypeTwoFrag", "mBillingViewModel.proCarLiveData.observe")
            proCar?.let { updateUIForProVersion(it.entitled) } ?: kotlin.run { updateUIForProVersion(false) }
        })
        checkProOrPremiumVersionAndInitBannerAds()
        // Both a timeout and any other sender of this event end up in
        // clickSelectAnswerAndGoToNextQuestion, which moves mCount forward.
        mQuizTwoLetterViewModel.mGotoNextQuizTypeTwoLiveData.observe(viewLifecycleOwner, Observer {
            Logger.d("TAG:QuizTypeTwoFrag", "mQuizTwoLetterViewModel.mGotoNextQuizTypeTwoLiveData")
            clickSelectAnswerAndGoToNextQuestion()
        })
        mQuizTwoLetterViewModel.mShowResultDialogFragment.observe(viewLifecycleOwner, Observer {
            // Any existing dialog with the same tag is removed on ft, which the show call below
            // commits.
            val ft: FragmentTransaction = childFragmentManager.beginTransaction()
            val prev = childFragmentManager.findFragmentByTag(ResultDialogFragment::class.java.name)
            if (prev != null) ft.remove(prev)
            // Create and show the dialog.
            val resultDialog = ResultDialogFragment.newInstance(it, mMainViewModel.mListQuizTwoLetter.size)
            // Exit shows an interstitial, stops the timer and listeners, then signals
            // mRemoveListenerViewChildLiveData.
            resultDialog.onClickExit = {
                mMainViewModel.doDisplayInterstitialAds(InterstitialAds.AFTER_EXIT_QUIZ)
                removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
                mQuizTwoLetterViewModel.mRemoveListenerViewChildLiveData.call()
            }
            // Retake keeps the same question list but reshuffles it and starts again from the
            // first question.
            resultDialog.onClickRetake = { resetGame() }
            resultDialog.show(ft, ResultDialogFragment::class.java.name)
        })
        mQuizTwoLetterViewModel.mShowConfirmReviewDialogFragment.observe(viewLifecycleOwner, ShowReviewDialogObserver(this))
        mQuizTwoLetterViewModel.mShowConfirmExitQuizDialogFragment.observe(viewLifecycleOwner, Observer {
            val ft: FragmentTransaction = childFragmentManager.beginTransaction()
            val prev = childFragmentManager.findFragmentByTag(YesNoDialogFragment::class.java.name)
            if (prev != null) ft.remove(prev)
            // Create and show the dialog.
            val yesNoDialog = YesNoDialogFragment.newInstance(R.string.exit_quizzes)
            yesNoDialog.onYesNoDialogFragmentInteraction = {
                mMainViewModel.doDisplayInterstitialAds(InterstitialAds.AFTER_EXIT_QUIZ)
                removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
                mQuizTwoLetterViewModel.mRemoveListenerViewChildLiveData.call()
            }
            yesNoDialog.show(ft, YesNoDialogFragment::class.java.name)
        })
        // Registers this fragment as click listener for the back arrow and upgrade button; onClick
        // routes them by view id.
        listenToViews(this, requireView().findViewById(R.id.llBackArrow), requireView().findViewById(R.id.btnGoPremium))

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A second back press within 2000 ms of the first asks to confirm exit; the
                    // first press only shows a toast and arms the flag.
                    if (mDoubleBackToExitPressedOnce) {
                        mQuizTwoLetterViewModel.mShowConfirmExitQuizDialogFragment.call()
                        return
                    }
                    mMainViewModel.mToastShortLiveData.value = R.string.double_click_back
                    mDoubleBackToExitPressedOnce = true
                    // The delayed reset disarms the double-press flag after 2000 ms.
                    Looper.myLooper()?.let {
                        Handler(it).postDelayed({
                            mDoubleBackToExitPressedOnce = false
                        }, 2000)
                    }
                }
            })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        Logger.d("TAG:QuizTypeTwoFrag", "onResume")
        // A ResultDialogFragment present means the quiz has ended, so the timer stays stopped.
        childFragmentManager.findFragmentByTag(ResultDialogFragment::class.java.name)?.let {
            //do nothing
        } ?: kotlin.run {
            // The timer restarts only if it has ticked before, so the first resume after
            // onViewCreated does not start it twice. start() runs the full limit again, so a
            // paused question gets its whole time back.
            if (mProgress != -1) {
                mCountDownTimer?.start()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The countdown stops while the screen is not in front, so a question cannot time out
        // unseen.
        mCountDownTimer?.cancel()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroy() {
        // These are activity-scoped lists and counters. Clearing them here stops the next quiz
        // from seeing stale questions or a stale position. A configuration change, such as a
        // rotation, makes this screen anew on the same quiz, so they stay.
        if (!requireActivity().isChangingConfigurations) {
            mMainViewModel.mListQuizTwoLetter.clear()
            mQuizTwoLetterViewModel.mCount = 0
        }
        super.onDestroy()
        Logger.d("TAG:QuizTypeTwoFrag", "onDestroy")
    }

    override fun onDestroyView() {
        // The cleanup runs before super.onDestroyView().
        removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow()
        super.onDestroyView()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnGoPremium -> {
                // Taps closer together than DELAY_CLICK_BUTTON_PURCHASE milliseconds are dropped,
                // so the upgrade sheet opens once per burst.
                if (SystemClock.elapsedRealtime() - mLastClickTime < DELAY_CLICK_BUTTON_PURCHASE) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                mMainViewModel.mShowUpgradeAppBottomSheetFragment.call()
            }
            R.id.llBackArrow -> {
                mQuizTwoLetterViewModel.mShowConfirmExitQuizDialogFragment.call()
            }
        }
    }

    /**
     * mCount is the zero-based index of the question on screen; it is incremented first and then
     * compared with the list size.
     */
    private fun clickSelectAnswerAndGoToNextQuestion() {
                ++mQuizTwoLetterViewModel.mCount
                // With 10 questions and mCount at 9, the increment gives 10, which is at least 10,
                // so the result path runs instead of navigating.
                if (mQuizTwoLetterViewModel.mCount >= mMainViewModel.mListQuizTwoLetter.size) {
                    //gather score
                    val totalTrueAnswer = mMainViewModel.mListQuizTwoLetter.count { it.isAnswerIsTrueOrFalse }
                    // Posting the score opens the result dialog through the observer in
                    // onActivityCreated.
                    mQuizTwoLetterViewModel.mShowResultDialogFragment.value = totalTrueAnswer
                    // The index goes back to 0 and the timer stops, so no further timeout fires
                    // behind the dialog.
                    mQuizTwoLetterViewModel.mCount = 0
                    mCountDownTimer?.cancel()
                    requireActivity().let {
                        // The rate prompt needs a network connection, no earlier tap on rate, and
                        // a score of at least LIMIT_SHOW_RATE_DIALOG; it opens on top of the
                        // result dialog.
                        if (it.isNetworkAvailable()
                            && !mMainViewModel.mSessionManager.isClickRateApp()
                            && totalTrueAnswer >= LIMIT_SHOW_RATE_DIALOG) {
                            mQuizTwoLetterViewModel.mShowConfirmReviewDialogFragment.call()
                        }
                    }

                    return
                }
                val navController: NavController = requireActivity().findNavController(R.id.nav_host_child_fragment)
                // The child question fragment is replaced by the next question, taken from the
                // list at the new index.
                navController.navigate(
                    R.id.action_replace_quiz_two_letter_child,
                    bundleOf("data" to mMainViewModel.mListQuizTwoLetter[mQuizTwoLetterViewModel.mCount])
                )
                updateTextViewProgress(mQuizTwoLetterViewModel.mCount + 1, mMainViewModel.mListQuizTwoLetter.size)
                // The alpha animation marks the new question on the progress bar before the
                // countdown starts over from zero.
                requireView().findViewById<ProgressBar>(R.id.progressBar).startAnimation(mAnimationAlpha)
                mCountDownTimer?.start()
        }

        private fun resetGame() {
            // A retake asks the same questions in a new order from the first one, with the
            // previous answers cleared, so a question left to time out counts as wrong.
            mMainViewModel.mListQuizTwoLetter.shuffle()
            mMainViewModel.mListQuizTwoLetter.forEach { it.isAnswerIsTrueOrFalse = false }
            mQuizTwoLetterViewModel.mCount = 0
            val navController = requireActivity().findNavController(R.id.nav_host_child_fragment)
            navController.navigate(
                R.id.action_replace_quiz_two_letter_child,
                bundleOf("data" to mMainViewModel.mListQuizTwoLetter[mQuizTwoLetterViewModel.mCount])
            )
            updateTextViewProgress(mQuizTwoLetterViewModel.mCount + 1, mMainViewModel.mListQuizTwoLetter.size)
            requireView().findViewById<ProgressBar>(R.id.progressBar).startAnimation(mAnimationAlpha)
            // If the cleanup has already set mCountDownTimer to null, this start call does
            // nothing.
            mCountDownTimer?.start()
        }

    private fun updateTextViewProgress(questionNumber: Int, total: Int) {
        // The text reads the one-based question number, then separator, then total.
        requireView().findViewById<TextView>(R.id.tvProgress).text = StringBuilder().append(questionNumber).append(getString(R.string.separator)).append(total)
    }

    private fun initProgressBar() {
        // Setting the maximum to the same limit the timer uses lets onTick write elapsed
        // milliseconds straight into progress.
        requireView().findViewById<ProgressBar>(R.id.progressBar).max = mDifficulty.toInt()
        requireView().findViewById<ProgressBar>(R.id.progressBar).startAnimation(mAnimationAlpha)
    }

    /**
     * Shared by onDestroyView and both exit paths; any exception ends the cleanup at that step
     * without reporting.
     */
    private fun removeViewAndListenerWhenDestroyFragmentOrWhenAdInterstitialShow() {
        try {
            // A configuration change keeps the position for the screen made anew.
            if (!requireActivity().isChangingConfigurations) mQuizTwoLetterViewModel.mCount = 0
            mCountDownTimer?.cancel()
            // Dropping the reference makes any later start(), cancel() or onResume call through ?.
            // a no-op for this view.
            mCountDownTimer = null
            mAnimationAlpha.cancel()
            requireView().findViewById<ProgressBar>(R.id.progressBar).clearAnimation()
            // Undoes the registration made by listenToViews for the same two views.
            removeListenToViews(requireView().findViewById(R.id.llBackArrow), requireView().findViewById(R.id.btnGoPremium))
        } catch (e: Exception) {}
    }

    /**
     * The choice rests on isProOrPremiumOrBothVersion(), not on the flag passed in. Both billing
     * observers therefore reach the same state: button and banner hidden for any paid tier, shown
     * otherwise.
     */
    override fun updateUIForPremiumVersion(isPremiumVersion: Boolean) {
        if (isProOrPremiumOrBothVersion()) {
            // Visibility is written only when it differs from the target value.
            requireView().findViewById<Button>(R.id.btnGoPremium).visibility.takeIf { it != View.GONE }?.run {
                requireView().findViewById<Button>(R.id.btnGoPremium).visibility = View.GONE
            }
            mAdView?.takeIf { it.visibility != View.GONE }?.run {
                visibility = View.GONE
            }
        } else {
            requireView().findViewById<Button>(R.id.btnGoPremium).visibility.takeIf { it != View.VISIBLE }?.run {
                requireView().findViewById<Button>(R.id.btnGoPremium).visibility = View.VISIBLE
            }
            mAdView?.takeIf { it.visibility != View.VISIBLE }?.run {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Mirrors updateUIForPremiumVersion, so a pro or a premium entitlement alone hides the upgrade
     * button and the ad.
     */
    override fun updateUIForProVersion(isProVersion: Boolean) {
        if (isProOrPremiumOrBothVersion()) {
            requireView().findViewById<Button>(R.id.btnGoPremium).visibility.takeIf { it != View.GONE }?.run {
                requireView().findViewById<Button>(R.id.btnGoPremium).visibility = View.GONE
            }
            mAdView?.takeIf { it.visibility != View.GONE }?.run {
                visibility = View.GONE
            }
        } else {
            requireView().findViewById<Button>(R.id.btnGoPremium).visibility.takeIf { it != View.VISIBLE }?.run {
                requireView().findViewById<Button>(R.id.btnGoPremium).visibility = View.VISIBLE
            }
            mAdView?.takeIf { it.visibility != View.VISIBLE }?.run {
                visibility = View.VISIBLE
            }
        }
    }

    override fun findIdOfAdView(view: View) {
        // Stores the banner view so the two update methods can toggle its visibility; before this
        // runs, mAdView may be null and the ?. calls skip it.
        mAdView = view.findViewById<AdView>(R.id.adView)
    }
    /**
     * The observer is tied to the fragment's view lifecycle.
     */
    private class ShowReviewDialogObserver(private val owner: QuizTypeTwoFragment): Observer<Unit> {
        /**
         * Removes any open YesNoDialogFragment under the shared tag before showing the rate
         * prompt, so it replaces an exit confirmation rather than stacking on it. A yes records
         * the rate click in the session, which stops the prompt from showing again, and opens the
         * store page for the app's package.
         */
        override fun onChanged(unit: Unit) {
            Logger.d("TAG:QuizTypeTwoFrag", "mShowReviewDialogFragment.observe")
            val ft: FragmentTransaction = this.owner.childFragmentManager.beginTransaction()
            val prev = this.owner.childFragmentManager.findFragmentByTag(YesNoDialogFragment::class.java.name)
            if (prev != null) ft.remove(prev)
            // Create and show the dialog.
            val yesNoDialog = YesNoDialogFragment.newInstance(R.string.rate_us_dialog)
            yesNoDialog.onYesNoDialogFragmentInteraction = {
                Logger.d("TAG:QuizTypeTwoFrag", "onYesNoDialogFragmentInteraction -> YES")
                owner.mMainViewModel.mSessionManager.setClickRateApp(true)
                (yesNoDialog.requireActivity() as BaseAdsActivity).rateApp(yesNoDialog.requireActivity().packageName)
            }
            yesNoDialog.show(ft, YesNoDialogFragment::class.java.name)
        }
    }
}
