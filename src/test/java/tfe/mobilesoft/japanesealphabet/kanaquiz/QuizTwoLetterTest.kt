/*
 * Drives the two-letter quiz through the real activity under Robolectric. Each test stores the
 * quiz type in the session, starts at the main screen with basic katakana ticked, taps Start and
 * expects the quiz screen. The helpers read the current question from the view model by the number
 * in the progress text. They find the correct button by comparing each button's tag with the
 * question's resource id, and read the score from the result dialog. The tests cover a full run
 * with a known score, a retake where time runs out, the reverse direction, and a device turn
 * mid-quiz.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz

import androidx.appcompat.widget.AppCompatButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import tfe.mobilesoft.japanesealphabet.kanaquiz.activities.MainActivity
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.dialogs.ResultDialogFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.QuizType
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.SessionManager
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayKataBasic
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.arrayRomajiBasic

@RunWith(RobolectricTestRunner::class)
// real text measures, so that what fits on the screen is what a user sees
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuizTwoLetterTest {

    /**
     * The four answer buttons, in the order that shownAnswers reads them and that the tests search
     * when picking a button to tap.
     */
    private val answerIds = listOf(R.id.btnAnswer0, R.id.btnAnswer1, R.id.btnAnswer2, R.id.btnAnswer3)

    private fun openQuiz(quizType: QuizType): MainActivity {
        // The quiz type is stored before startAtMainScreen starts the activity, so the quiz that
        // Start builds below is of this type.
        SessionManager(org.robolectric.RuntimeEnvironment.getApplication()).setQuizType(quizType.value)
        // Only the basic katakana group is ticked, and the counts of 46 asserted below rest on
        // that choice.
        val activity = startAtMainScreen(R.id.checkBoxKataBasic)
        activity.click(R.id.btnStart)
        assertEquals(R.id.quizTypeTwoFragment, activity.currentDestination())
        return activity
    }

    /**
     * The progress text reads as "n/46" with n counting from 1, so the part before the slash minus
     * one indexes the question list: "2/46" gives index 1.
     */
    private fun MainActivity.question() =
        mMainViewModel.mListQuizTwoLetter[text(R.id.tvProgress).substringBefore("/").toInt() - 1]

    private fun MainActivity.shownAnswers() = answerIds.map { text(it) }

    /**
     * The result dialog is looked up by its class name as tag, in the child fragment manager of
     * the screen shown; the !! fails the test when it is not showing.
     */
    private fun MainActivity.result() = currentFragment().childFragmentManager
        .findFragmentByTag(ResultDialogFragment::class.java.name)!!

    private fun MainActivity.score() = result().requireView().findViewById<android.widget.TextView>(R.id.tvScoreValue).text.toString()

    /** The answer button holding the romaji of the question shown. */
    private fun MainActivity.rightAnswer() = answerIds.first { findViewById<AppCompatButton>(it).tag == question().letterRomaji }

    /**
     * Answers all 46 questions, missing every fourth one, then retakes the quiz without tapping
     * and finally exits to the main screen.
     */
    @Test
    fun kanaToRomajiAsksAKanaAndCountsTheRightAnswersIntoTheResult() {
        val activity = openQuiz(QuizType.TYPE_2_JP_ALPHABET_TO_ROMAJI)
        // the question and all four answers fit on the default screen, above the banner
        assertTrue((listOf(R.id.tvQuestion) + answerIds).all { activity.findViewById<android.view.View>(it).isShownInFull() })
        val romaji = arrayRomajiBasic.map { activity.getString(it) }
        // One pass per question: each tap moves the quiz on, so question() reads the next one on
        // the following pass.
        repeat(46) { index ->
            val question = activity.question()
            assertEquals(activity.getString(question.letterJapanese), activity.text(R.id.tvQuestion))
            // Every shown answer must be one of the basic romaji strings.
            assertTrue(romaji.containsAll(activity.shownAnswers()))
            val right = activity.rightAnswer()
            // every fourth question is answered wrong
            activity.click(if (index % 4 == 0) answerIds.first { it != right } else right)
        }
        // Indexes 0, 4, …, 44 are the 12 wrong answers, so 46 − 12 = 34 right.
        assertEquals("34/46", activity.score())

        // a retake where every question runs out of time scores nothing
        activity.result().requireView().findViewById<android.view.View>(R.id.btnRetake).performClick()
        // Runs the clock on for 46 times the session's quiz difficulty plus 100 per question, so
        // that each question's time can run out with no tap.
        idle(46 * (activity.mMainViewModel.mSessionManager.getQuizDifficulty() + 100))
        assertEquals("0/46", activity.score())
        activity.result().requireView().findViewById<android.view.View>(R.id.btnExit).performClick()
        idle(1000)
        assertEquals(R.id.mainFragment, activity.currentDestination())
    }

    @Test
    fun romajiToKanaAsksARomajiWithFourKatakana() {
        val activity = openQuiz(QuizType.TYPE_3_ROMAJI_TO_JP_ALPHABET)
        val question = activity.question()
        assertEquals(activity.getString(question.letterRomaji), activity.text(R.id.tvQuestion))
        val katakana = arrayKataBasic.map { activity.getString(it) }
        // Four distinct answers, all from basic katakana, one of them the question's own kana.
        assertEquals(4, activity.shownAnswers().toSet().size)
        assertTrue(katakana.containsAll(activity.shownAnswers()))
        assertTrue(activity.getString(question.letterJapanese) in activity.shownAnswers())
        // The correct button is the one whose tag equals the kana resource of the question.
        activity.click(answerIds.first { activity.findViewById<AppCompatButton>(it).tag == question.letterJapanese })
        // Tapping the correct answer marks the question itself as answered right.
        assertTrue(question.isAnswerIsTrueOrFalse)
        assertEquals("2/46", activity.text(R.id.tvProgress))
    }

    @Test
    fun turningTheDeviceKeepsTheQuizWhereItWas() {
        val activity = openQuiz(QuizType.TYPE_2_JP_ALPHABET_TO_ROMAJI)
        activity.click(activity.rightAnswer())
        // turnDevice rebuilds the activity from its saved state and returns the new instance; only
        // that instance is used afterwards.
        val turned = turnDevice()
        assertEquals(R.id.quizTypeTwoFragment, turned.currentDestination())
        assertEquals("2/46", turned.text(R.id.tvProgress))
        // After the turn, the question shown is the one at progress 2, so the position and the
        // question list both survived.
        assertEquals(turned.getString(turned.question().letterJapanese), turned.text(R.id.tvQuestion))
        turned.click(turned.rightAnswer())
        assertEquals("3/46", turned.text(R.id.tvProgress))
    }
}
