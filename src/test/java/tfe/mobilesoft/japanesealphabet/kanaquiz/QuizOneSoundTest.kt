/*
 * Runs the sound quiz under Robolectric with the basic hiragana group. The current question is
 * found from tvProgress and MainViewModel's list, and the answer buttons are told apart by their
 * tag, which holds the kana string resource. One test answers a whole quiz with one wrong and one
 * timed-out question, then checks the result dialog, the rating offer and the retake. The other
 * test checks that a rotation keeps the position.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz

import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.SessionManager
import tfe.mobilesoft.japanesealphabet.kanaquiz.activities.MainActivity
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.Utils

@RunWith(RobolectricTestRunner::class)
class QuizOneSoundTest {

    private val answerIds = listOf(R.id.btnAnswer0, R.id.btnAnswer1, R.id.btnAnswer2, R.id.btnAnswer3)

    private fun MainActivity.buttons() = answerIds.map { findViewById<AppCompatButton>(it) }

    /** The answer button holding the current question's kana, or another one. */
    private fun MainActivity.answer(right: Boolean): AppCompatButton {
        val question = mMainViewModel.mListQuizOneSound[progress() - 1]
        // first throws if no button matches, so a question whose buttons lack the right kana fails
        // here.
        return buttons().first { (it.tag == question.letterJapanese) == right }
    }

    private fun MainActivity.progress() = text(R.id.tvProgress).substringBefore("/").toInt()

    @Test
    fun soundQuizCountsRightWrongAndTimedOutAnswersThenShowsTheResultAndOffersRating() {
        val activity = startAtMainScreen(R.id.checkBoxHiraBasic)
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // The active network is made to report Wi-Fi transport before the quiz starts.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        activity.click(R.id.btnStart)
        assertEquals(R.id.quizTypeOneFragment, activity.currentDestination())
        assertEquals("1/46", activity.text(R.id.tvProgress))
        val first = activity.mMainViewModel.mListQuizOneSound[0]
        assertEquals(first.sound, activity.playingSound())
        val shown = activity.buttons().map { it.text.toString() }
        // Four distinct choices, one of them the question's kana.
        assertEquals(4, shown.toSet().size)
        assertTrue(activity.getString(first.letterJapanese) in shown)

        activity.answer(right = true).performClick()
        idle(1000)
        assertEquals("2/46", activity.text(R.id.tvProgress))

        // Taken before the wrong click so that the check below looks at the right button after 200
        // ms, when it shows the correct-answer shape.
        val rightButton = activity.answer(right = true)
        activity.answer(right = false).performClick()
        idle(200)
        assertEquals(R.drawable.shape_rec_correct_answer, shadowOf(rightButton.background).createdFromResId)
        idle(1000)
        assertEquals("3/46", activity.text(R.id.tvProgress))

        // Left unanswered, the third question times out within 13 seconds and the quiz moves on.
        idle(13000)
        assertEquals("4/46", activity.text(R.id.tvProgress))

        // Questions 4 to 46 are 43 questions, all answered right.
        repeat(43) {
            activity.answer(right = true).performClick()
            idle(1000)
        }
        val list = activity.mMainViewModel.mListQuizOneSound
        assertEquals(listOf(false, false), listOf(list[1], list[2]).map { it.isAnswerIsTrueOrFalse })
        val result = activity.currentFragment().childFragmentManager
            .findFragmentByTag(tfe.mobilesoft.japanesealphabet.kanaquiz.ui.dialogs.ResultDialogFragment::class.java.name)!!
        // 44 = the first answer plus the 43 in the loop; the wrong second answer and the timed-out
        // third question are not counted.
        assertEquals("44/46", result.requireView().findViewById<android.widget.TextView>(R.id.tvScoreValue).text.toString())
        assertEquals(Utils.countRating(44, 46), result.requireView().findViewById<RatingBar>(R.id.ratingBar).rating)

        // 44 right answers offer rating the app
        activity.answerYes()
        assertTrue(SessionManager(activity).isClickRateApp())
        // The rating intent's data carries this app's package name.
        assertEquals("market://details?id=" + activity.packageName, shadowOf(activity).nextStartedActivity.dataString)

        result.requireView().findViewById<android.view.View>(R.id.btnRetake).performClick()
        idle(1000)
        // Retake starts again at the first question and removes the dialog.
        assertEquals("1/46", activity.text(R.id.tvProgress))
        assertFalse(result.isAdded)
        // the earlier answers are cleared, so a question left to time out counts as wrong
        assertTrue(list.none { it.isAnswerIsTrueOrFalse })
    }

    @Test
    fun turningTheDeviceKeepsTheQuizWhereItWas() {
        val activity = startAtMainScreen(R.id.checkBoxHiraBasic)
        activity.click(R.id.btnStart)
        activity.answer(right = true).performClick()
        idle(1000)
        // After the rotation the quiz stays at question 2 and still accepts answers.
        val turned = turnDevice()
        assertEquals(R.id.quizTypeOneFragment, turned.currentDestination())
        assertEquals("2/46", turned.text(R.id.tvProgress))
        turned.answer(right = true).performClick()
        idle(1000)
        assertEquals("3/46", turned.text(R.id.tvProgress))
    }
}
