/*
 * Changes every setting on the settings screen, then checks the stored values in SessionManager.
 * It also checks the controls shown when the screen is opened again, and the quiz that Start
 * builds from those settings. choice returns a radio button by its child index in the group, so
 * the test is tied to the order of buttons in the layout.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.SwitchCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tfe.mobilesoft.japanesealphabet.kanaquiz.activities.MainActivity
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.FreakingDifficultyLevel
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.FreakingType
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.QuizDifficultyLevel
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.QuizType
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.SessionManager
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.ThaiFontType

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private fun MainActivity.choice(groupId: Int, index: Int) =
        findViewById<RadioGroup>(groupId).getChildAt(index) as RadioButton

    @Test
    fun eachSettingIsKeptShownAgainAndUsedByTheMainScreen() {
        // Basic hiragana is ticked so that Start can build a quiz at the end of the test.
        val activity = startAtMainScreen(R.id.checkBoxHiraBasic)
        activity.click(R.id.btnSetting)
        assertEquals(R.id.settingFragment, activity.currentDestination())
        // The third quiz-type button is checked by its label, which ties index 2 to the
        // romaji-to-kana type asserted below.
        assertEquals(activity.getString(R.string.quiz_type3), activity.choice(R.id.radioGroupQuizType, 2).text)
        // One tap turns flashcard shuffle on; the test expects it on afterwards.
        activity.click(R.id.switchShuffleFlashcard)
        activity.choice(R.id.radioGroupQuizType, 2).performClick()
        activity.choice(R.id.radioGroupQuizTime, 2).performClick()
        activity.choice(R.id.radioGroupFreakingType, 1).performClick()
        activity.choice(R.id.radioGroupFreakingTime, 1).performClick()
        activity.choice(R.id.radioGroupFont, 3).performClick()
        idle()

        // A fresh SessionManager reads back what the screen stored.
        val session = SessionManager(activity)
        assertTrue(session.isShuffleFlashcard())
        assertEquals(QuizType.TYPE_3_ROMAJI_TO_JP_ALPHABET.value, session.getQuizType())
        assertEquals(QuizDifficultyLevel.LEVEL_MAX.value, session.getQuizDifficulty())
        assertEquals(FreakingType.TYPE_2_JP_ALPHABET_TO_ROMAJI.value, session.getFreakingType())
        assertEquals(FreakingDifficultyLevel.LEVEL_MEDIUM.value, session.getFreakingDifficulty())
        assertEquals(ThaiFontType.THAI_FONT_TYPE_4.value, session.getFontType())

        // Leaving and reopening the screen checks that every control is shown again from the
        // stored values.
        activity.onBackPressed()
        idle()
        activity.click(R.id.btnSetting)
        assertTrue(activity.findViewById<SwitchCompat>(R.id.switchShuffleFlashcard).isChecked)
        assertTrue(activity.choice(R.id.radioGroupQuizType, 2).isChecked)
        assertTrue(activity.choice(R.id.radioGroupQuizTime, 2).isChecked)
        assertTrue(activity.choice(R.id.radioGroupFreakingType, 1).isChecked)
        assertTrue(activity.choice(R.id.radioGroupFreakingTime, 1).isChecked)
        assertTrue(activity.choice(R.id.radioGroupFont, 3).isChecked)

        activity.onBackPressed()
        idle()
        activity.click(R.id.btnStart)
        assertEquals(R.id.quizTypeTwoFragment, activity.currentDestination())
        // Basic hiragana gives 46 questions, each of the chosen quiz type.
        assertEquals(46, activity.mMainViewModel.mListQuizTwoLetter.size)
        assertTrue(activity.mMainViewModel.mListQuizTwoLetter.all { it.quizType == QuizType.TYPE_3_ROMAJI_TO_JP_ALPHABET.value })
    }
}
