/*
 * Builds the settings screen at run time: a shuffle switch and five radio groups whose buttons are
 * created from enum values. Each control observes a LiveData in SettingViewModel to show the
 * current choice, and its change listener saves the new value through SessionManager and then
 * writes it back to that LiveData. Observers fire only once the view is started, so the listeners
 * are already attached when the first value arrives, and that first check saves the same value
 * again.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import tfe.mobilesoft.japanesealphabet.kanaquiz.R
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.BaseFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.FreakingDifficultyLevel
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.FreakingType
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.QuizDifficultyLevel
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.QuizType
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.ThaiFontType
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayTitleQuizType
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.getFontTypeInFontFolder
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.setFontForTextView
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.SettingViewModel

/**
 * The settings: each change is written through SessionManager at once and shown through
 * SettingViewModel's LiveData.
 */
class SettingFragment : BaseFragment() {

    /**
     * Fragment-scoped: its LiveData lives as long as this settings screen, not the activity.
     */
    private val mSettingViewModel: SettingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sessionManager = mSettingViewModel.mSessionManager
        view.findViewById<SwitchCompat>(R.id.switchShuffleFlashcard).apply {
            mSettingViewModel.mShuffleFlashcardLiveData.observe(viewLifecycleOwner, { isChecked = it })
            setOnCheckedChangeListener { _, isChecked ->
                sessionManager.setShuffleFlashcard(isChecked)
                // Echoes the value to the LiveData; the observer then sets the same state, which
                // does not call this listener again, so the loop stops.
                mSettingViewModel.mShuffleFlashcardLiveData.value = isChecked
            }
        }
        // The quiz and the game share the three directions, titled by arrayTitleQuizType.
        val typeTitles = arrayTitleQuizType.map { getString(it) }
        bindChoices(R.id.radioGroupQuizType, typeTitles, QuizType.values().map { it.value },
            mSettingViewModel.mQuizTypeLiveData) { sessionManager.setQuizType(it) }
        bindChoices(R.id.radioGroupFreakingType, typeTitles, FreakingType.values().map { it.value },
            mSettingViewModel.mFreakingTypeLiveData) { sessionManager.setFreakingType(it) }
        // Values are treated as milliseconds and shown as whole seconds by integer division, e.g.
        // 2500 would show as 2.
        bindChoices(R.id.radioGroupQuizTime, QuizDifficultyLevel.values().map { getString(R.string.seconds, it.value / 1000) },
            QuizDifficultyLevel.values().map { it.value },
            mSettingViewModel.mDifficultyQuizLiveData) { sessionManager.setDifficultyQuiz(it) }
        bindChoices(R.id.radioGroupFreakingTime, FreakingDifficultyLevel.values().map { getString(R.string.seconds, it.value / 1000) },
            FreakingDifficultyLevel.values().map { it.value },
            mSettingViewModel.mDifficultyFreakingLiveData) { sessionManager.setDifficultyFreaking(it) }
        val fonts = ThaiFontType.values().map { it.value }
        // Every font button carries the same sample text, so the typeface is the only visible
        // difference.
        bindChoices(R.id.radioGroupFont, fonts.map { getString(R.string.font_sample) }, fonts,
            mSettingViewModel.mFontTypeLiveData) { sessionManager.setFontType(it) }
        // Each font is shown in itself.
        view.findViewById<RadioGroup>(R.id.radioGroupFont).apply {
            // Child i is the button for fonts[i] because bindChoices adds the buttons in the order
            // of values; this must run after that call.
            for (i in 0 until childCount) {
                requireContext().setFontForTextView(getFontTypeInFontFolder(fonts[i]), getChildAt(i) as RadioButton)
            }
        }
    }

    /**
     * Fills the group with one button per value, checks the one the LiveData holds, and saves and
     * shows the value the user picks.
     */
    private fun <T> bindChoices(
        groupId: Int, titles: List<String>, values: List<T>, liveData: MutableLiveData<T>, save: (T) -> Unit
    ) {
        val group = requireView().findViewById<RadioGroup>(groupId)
        values.forEachIndexed { index, value ->
            group.addView(RadioButton(requireContext()).apply {
                // RadioGroup tracks the checked button by id, so each added button needs a unique
                // one; checkedId below is that id.
                id = View.generateViewId()
                text = titles[index]
                // The tag ties a button to its value both ways: the observer finds the button with
                // findViewWithTag, which compares tags with equals, and the listener reads the
                // value back from it.
                tag = value
            })
        }
        // A value with no matching button leaves the group unchanged.
        liveData.observe(viewLifecycleOwner, { group.findViewWithTag<RadioButton>(it)?.isChecked = true })
        group.setOnCheckedChangeListener { _, checkedId ->
            @Suppress("UNCHECKED_CAST")
            val value = group.findViewById<RadioButton>(checkedId).tag as T
            save(value)
            liveData.value = value
        }
    }
}
