/*
 * Lets the user choose which hiragana and katakana groups to study and the study mode, then hands
 * the choice to the shared MainViewModel. The mode is read from and written back to the session
 * manager, and the Start button sends the six checkbox states to the view-model handler for that
 * mode. The view model answers by firing one of five navigation events, which the observers here
 * turn into navigation actions. The chart button goes through the interstitial request, while the
 * settings button navigates directly.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.BaseFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.InterstitialAds
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.LearningType
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.MainViewModel

private const val TAG = "MainFrag"

/**
 * The main screen: the kana groups to learn, the learning mode, and the way to the reference chart
 * and the settings.
 */
class MainFragment : BaseFragment(), View.OnClickListener {

    private val mMainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The learning mode is kept in the session, so the last one picked is shown again.
        view.findViewById<RadioGroup>(R.id.radioGroupLearningType).apply {
            // Any stored value other than flashcard or freaking, including one never set, selects
            // the quiz button.
            check(
                when (mMainViewModel.mSessionManager.getLearningType()) {
                    LearningType.LEARNING_FLASHCARD.value -> R.id.radioFlashcard
                    LearningType.LEARNING_FREAKING.value -> R.id.radioFreaking
                    else -> R.id.radioQuiz
                }
            )
            // Each change is saved at once, so startLearning, which reads the session and not the
            // radio group, sees the new mode.
            setOnCheckedChangeListener { _, checkedId ->
                mMainViewModel.mSessionManager.setLearningType(
                    when (checkedId) {
                        R.id.radioFlashcard -> LearningType.LEARNING_FLASHCARD.value
                        R.id.radioFreaking -> LearningType.LEARNING_FREAKING.value
                        else -> LearningType.LEARNING_QUIZ.value
                    }
                )
            }
        }
        // One onClick below serves all three buttons, told apart by view id.
        listenToViews(
            this,
            view.findViewById(R.id.btnStart),
            view.findViewById(R.id.btnReferenceChart),
            view.findViewById(R.id.btnSetting)
        )

        // Observers are tied to the view lifecycle, so they are dropped when the view is destroyed
        // and added again on the next onViewCreated.
        mMainViewModel.mDirectMainScreenToFlashcardScreen.observe(viewLifecycleOwner, {
            findNavController().navigate(R.id.action_main_to_flashcard)
        })
        mMainViewModel.mDirectMainScreenToQuizOneSoundScreen.observe(viewLifecycleOwner, {
            findNavController().navigate(R.id.action_main_to_quiz_one_sound)
        })
        mMainViewModel.mDirectMainScreenToQuizTwoLetterScreen.observe(viewLifecycleOwner, {
            findNavController().navigate(R.id.action_main_to_quiz_two_letter)
        })
        mMainViewModel.mDirectMainScreenToFreakingGameOneSoundScreen.observe(viewLifecycleOwner, {
            findNavController().navigate(R.id.action_main_to_freaking_game_one_sound)
        })
        mMainViewModel.mDirectMainScreenToFreakingGameTwoLetterScreen.observe(viewLifecycleOwner, {
            findNavController().navigate(R.id.action_main_to_freaking_game_two_letter)
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnStart -> startLearning()
            // The activity opens the chart once the interstitial, if one is due, is closed.
            R.id.btnReferenceChart -> mMainViewModel.doDisplayInterstitialAds(InterstitialAds.CLICK_REFERENCE_CHART)
            R.id.btnSetting -> findNavController().navigate(R.id.action_main_to_setting)
        }
    }

    /**
     * Reads the six group checkboxes and passes them in a fixed order (hiragana basic, dakuon,
     * yoon, then katakana basic, dakuon, yoon) to the handler for the stored mode. An unknown mode
     * falls back to the quiz handler, matching the radio-group default. What happens when no box
     * is checked is left to the view model.
     */
    private fun startLearning() {
        val hiraBasic = isChecked(R.id.checkBoxHiraBasic)
        val hiraDakuon = isChecked(R.id.checkBoxHiraDakuon)
        val hiraYoon = isChecked(R.id.checkBoxHiraYoon)
        val kataBasic = isChecked(R.id.checkBoxKataBasic)
        val kataDakuon = isChecked(R.id.checkBoxKataDakuon)
        val kataYoon = isChecked(R.id.checkBoxKataYoon)
        when (mMainViewModel.mSessionManager.getLearningType()) {
            LearningType.LEARNING_FLASHCARD.value -> mMainViewModel.doHandleAddListFlashcard(
                hiraBasic, hiraDakuon, hiraYoon, kataBasic, kataDakuon, kataYoon
            )
            LearningType.LEARNING_FREAKING.value -> mMainViewModel.doHandleFreaking(
                hiraBasic, hiraDakuon, hiraYoon, kataBasic, kataDakuon, kataYoon
            )
            else -> mMainViewModel.doHandleQuiz(
                hiraBasic, hiraDakuon, hiraYoon, kataBasic, kataDakuon, kataYoon
            )
        }
    }

    /**
     * Needs the view to exist, since requireView throws once it is destroyed.
     */
    private fun isChecked(checkBoxId: Int) = requireView().findViewById<CheckBox>(checkBoxId).isChecked
}
