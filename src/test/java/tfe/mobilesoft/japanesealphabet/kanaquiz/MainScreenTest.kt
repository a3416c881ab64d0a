/*
 * Checks the main screen under Robolectric. Start with no group picked shows a snackbar and stays
 * put, and Start fills MainViewModel's question list from exactly the picked groups. Picking a
 * learning mode is saved in SessionManager before Start and decides which screen opens.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.AlphabetLevel
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.AlphabetType
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.LearningType
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.SessionManager

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Test
    fun startWithNothingPickedShowsTheMessageAndStaysOnTheMainScreen() {
        val activity = startAtMainScreen()
        activity.click(R.id.btnStart)
        assertEquals(activity.getString(R.string.message_select_at_least_one_item), activity.snackbarText())
        assertEquals(R.id.mainFragment, activity.currentDestination())
    }

    @Test
    fun startFillsTheQuizFromThePickedGroupsOnlyAndOpensIt() {
        val activity = startAtMainScreen(R.id.checkBoxHiraBasic, R.id.checkBoxKataDakuon)
        activity.click(R.id.btnStart)
        assertEquals(R.id.quizTypeOneFragment, activity.currentDestination())
        val questions = activity.mMainViewModel.mListQuizOneSound
        // 46 basic hiragana plus 25 katakana dakuon make 71; the two counts below show that
        // nothing else got in.
        assertEquals(46 + 25, questions.size)
        assertEquals(46, questions.count { it.typeLetter == AlphabetType.HIRAGANA.value && it.levelLetter == AlphabetLevel.ALPHABET_LEVEL_1_BASIC.value })
        assertEquals(25, questions.count { it.typeLetter == AlphabetType.KATAKANA.value && it.levelLetter == AlphabetLevel.ALPHABET_LEVEL_2_DAKOUN.value })
    }

    @Test
    fun theLearningModePickedIsKeptAndStartsThatMode() {
        val activity = startAtMainScreen(R.id.checkBoxKataYoon)
        activity.click(R.id.radioFreaking)
        // Read back through a new SessionManager, so the choice is stored at the moment of the
        // click, not only on Start.
        assertEquals(LearningType.LEARNING_FREAKING.value, SessionManager(activity).getLearningType())
        activity.click(R.id.btnStart)
        assertEquals(R.id.freakingGameOneSoundFragment, activity.currentDestination())
        // The katakana yoon group gives 33 questions, and all of them are katakana.
        assertEquals(33, activity.mMainViewModel.mListFreakingGameOneSound.size)
        assertTrue(activity.mMainViewModel.mListFreakingGameOneSound.all { it.typeLetter == AlphabetType.KATAKANA.value })
    }
}
