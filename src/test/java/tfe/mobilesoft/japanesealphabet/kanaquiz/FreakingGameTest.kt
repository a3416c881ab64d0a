/*
 * Plays the true/false games end to end under Robolectric. openGame saves the wanted FreakingType
 * through SessionManager before the activity starts, so the main screen opens that variant. The
 * tests then read the current question from tvProgress and the MainViewModel list, answer through
 * the true and false buttons, and read the final score from the result dialog.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tfe.mobilesoft.japanesealphabet.kanaquiz.activities.MainActivity
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.dialogs.ResultDialogFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.FreakingType
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.SessionManager

@RunWith(RobolectricTestRunner::class)
// real text measures, so that what fits on the screen is what a user sees
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FreakingGameTest {

    private fun openGame(freakingType: FreakingType, checkBoxId: Int, destination: Int): MainActivity {
        SessionManager(org.robolectric.RuntimeEnvironment.getApplication()).setFreakingType(freakingType.value)
        val activity = startAtMainScreen(checkBoxId)
        activity.click(R.id.radioFreaking)
        activity.click(R.id.btnStart)
        assertEquals(destination, activity.currentDestination())
        return activity
    }

    /**
     * Progress reads as position/total, so "2/25" gives index 1 into the question list.
     */
    private fun MainActivity.index() = text(R.id.tvProgress).substringBefore("/").toInt() - 1

    /**
     * The result dialog is looked up in the current fragment's child manager by its class name; !!
     * fails the test if it is not shown.
     */
    private fun MainActivity.resultText() = (currentFragment().childFragmentManager
        .findFragmentByTag(ResultDialogFragment::class.java.name)!!)
        .requireView().findViewById<TextView>(R.id.tvScoreValue).text.toString()

    @Test
    fun gameBySoundPlaysTheSoundShowsAKanaAndCountsTrueFalseAndTimeouts() {
        val activity = openGame(FreakingType.TYPE_1_SOUND_JP_TO_JP_ALPHABET, R.id.checkBoxHiraDakuon, R.id.freakingGameOneSoundFragment)
        val list = activity.mMainViewModel.mListFreakingGameOneSound
        assertEquals("1/25", activity.text(R.id.tvProgress))
        assertEquals(list[0].sound, activity.playingSound())
        assertEquals(activity.getString(list[0].answer), activity.text(R.id.tvAnswer))

        // the time of the first question runs out
        idle(9000)
        assertEquals("2/25", activity.text(R.id.tvProgress))
        // Answers indexes 1 to 23 correctly; each click moves the progress on, and the loop stops
        // at index 24, the last question.
        while (activity.index() in 1 until 24) {
            val item = list[activity.index()]
            // Checks the list's own rule: an item is a true question exactly when its shown answer
            // is its own kana.
            assertEquals(item.freakingIsTrueOrFalse, item.answer == item.letterJapanese)
            activity.click(if (item.freakingIsTrueOrFalse) R.id.frameLayoutBtnTrue else R.id.frameLayoutBtnFalse)
        }
        // the last one is answered the wrong way
        activity.click(if (list[24].freakingIsTrueOrFalse) R.id.frameLayoutBtnFalse else R.id.frameLayoutBtnTrue)
        // 23 = the right answers given in the loop; the timed-out first question and the wrong
        // last one are not counted.
        assertEquals("23/25", activity.resultText())
    }

    @Test
    fun gameByLettersShowsAKanaAndARomajiOrTheOtherWayRound() {
        // Each type starts a fresh activity; for the kana-to-romaji type the question is the kana,
        // and for the other type the answer is.
        for ((type, questionIsKana) in listOf(FreakingType.TYPE_2_JP_ALPHABET_TO_ROMAJI to true, FreakingType.TYPE_3_ROMAJI_TO_JP_ALPHABET to false)) {
            val activity = openGame(type, R.id.checkBoxHiraYoon, R.id.freakingGameTwoLetterFragment)
            val list = activity.mMainViewModel.mListFreakingGameTwoLetter
            assertEquals(33, list.size)
            // both words show whole on the default screen, above the banner
            assertTrue(listOf(R.id.frameLayoutBtnFalse, R.id.frameLayoutBtnTrue)
                .all { activity.findViewById<android.view.ViewGroup>(it).getChildAt(0).isShownInFull() })
            val first = list[0]
            val (kana, romaji) = if (questionIsKana) R.id.tvQuestion to R.id.tvAnswer else R.id.tvAnswer to R.id.tvQuestion
            // Kana is checked as hiragana characters, romaji as lowercase ASCII letters.
            assertTrue(activity.text(kana).all { it in 'ぁ'..'ゖ' })
            assertTrue(activity.text(romaji).all { it in 'a'..'z' })
            assertEquals(activity.getString(first.question), activity.text(R.id.tvQuestion))
            // All 33 are answered correctly, reading the current index before each click.
            repeat(33) {
                val item = list[activity.index()]
                activity.click(if (item.freakingIsTrueOrFalse) R.id.frameLayoutBtnTrue else R.id.frameLayoutBtnFalse)
            }
            assertEquals("33/33", activity.resultText())
        }
    }
}
