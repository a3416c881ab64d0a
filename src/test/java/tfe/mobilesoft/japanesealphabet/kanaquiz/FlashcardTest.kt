/*
 * Drives the flashcard screen of MainActivity under Robolectric, starting from the main screen
 * with the basic hiragana group picked. The tests check the progress label and card text as pages
 * change, the sound and the flip, the confirmation before leaving, the page kept over a rotation,
 * the two-step back press, and the upgrade sheet's products. Time is advanced with idle so that
 * animations and delays finish before each check.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import tfe.mobilesoft.japanesealphabet.kanaquiz.activities.MainActivity
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.dialogs.YesNoDialogFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.upgrade.UpgradeAppBottomSheetFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.lastTimeShowInterstitial

@RunWith(RobolectricTestRunner::class)
class FlashcardTest {

    /**
     * Asserts the destination here so that a failure to open the screen shows up at once rather
     * than as a missing view later.
     */
    private fun openFlashcards(): MainActivity {
        val activity = startAtMainScreen(R.id.checkBoxHiraBasic)
        activity.click(R.id.radioFlashcard)
        activity.click(R.id.btnStart)
        assertEquals(R.id.flashcardFragment, activity.currentDestination())
        return activity
    }

    /** The card page on screen. */
    private fun MainActivity.page(): View {
        val pager = findViewById<ViewPager>(R.id.pager)
        // For a page that already exists, instantiateItem on a FragmentStatePagerAdapter returns
        // that fragment, so this reaches the page on screen instead of building a new one.
        return (pager.adapter as androidx.fragment.app.FragmentStatePagerAdapter)
            .instantiateItem(pager, pager.currentItem).let { (it as androidx.fragment.app.Fragment).requireView() }
    }

    @Test
    fun cardsShowProgressSwipeFlipPlayAndLeavingAsksFirst() {
        val activity = openFlashcards()
        // The basic hiragana group gives 46 cards, and the first shows あ with romaji a.
        assertEquals("1/46", activity.text(R.id.tvProgress))
        assertEquals("あ", activity.page().findViewById<android.widget.TextView>(R.id.tvNameKata).text)
        assertEquals("a", activity.page().findViewById<android.widget.TextView>(R.id.tvNameRomaji).text)

        activity.page().findViewById<View>(R.id.frameLayoutSound).performClick()
        idle()
        assertEquals(R.raw.a, activity.playingSound())

        activity.page().findViewById<CardView>(R.id.cardFront).performClick()
        // The wait lets the flip run to its end: the front fades to 0 and the back to 1.
        idle(1000)
        assertEquals(0f, activity.page().findViewById<CardView>(R.id.cardFront).alpha)
        assertEquals(1f, activity.page().findViewById<CardView>(R.id.cardBack).alpha)

        activity.findViewById<ViewPager>(R.id.pager).currentItem = 1
        idle(1000)
        assertEquals("2/46", activity.text(R.id.tvProgress))
        assertEquals("い", activity.page().findViewById<android.widget.TextView>(R.id.tvNameKata).text)

        // The back arrow alone does not leave; only the yes answer in the dialog returns to the
        // main screen.
        activity.click(R.id.llBackArrow)
        assertEquals(R.id.flashcardFragment, activity.currentDestination())
        activity.answerYes()
        assertEquals(R.id.mainFragment, activity.currentDestination())
        // leaving showed the interstitial that was due, and the list was let go
        assertTrue(lastTimeShowInterstitial > 0)
        assertTrue(activity.mMainViewModel.mListFlashCard.isEmpty())
    }

    @Test
    fun turningTheDeviceKeepsTheCards() {
        openFlashcards().findViewById<ViewPager>(R.id.pager).currentItem = 1
        idle(1000)
        val turned = turnDevice()
        assertEquals(R.id.flashcardFragment, turned.currentDestination())
        assertEquals("2/46", turned.text(R.id.tvProgress))
        assertEquals("い", turned.page().findViewById<android.widget.TextView>(R.id.tvNameKata).text)
    }

    @Test
    fun backPressedTwiceWithinTwoSecondsAsksBeforeLeaving() {
        val activity = openFlashcards()
        activity.onBackPressed()
        idle()
        assertEquals(activity.getString(R.string.double_click_back), ShadowToast.getTextOfLatestToast())
        // 2500 ms passes, more than the two-second window, so the next press counts as a first
        // press again and opens no dialog; the press right after it does.
        idle(2500)
        activity.onBackPressed()
        idle()
        assertNull(activity.currentFragment().childFragmentManager.findFragmentByTag(YesNoDialogFragment::class.java.name))
        activity.onBackPressed()
        idle()
        activity.answerYes()
        assertEquals(R.id.mainFragment, activity.currentDestination())
    }

    @Test
    fun goPremiumOpensTheOfferAndBuyingThroughTheStandInLeavesNothingOwned() {
        val activity = openFlashcards()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.adView).visibility)
        activity.click(R.id.btnGoPremium)
        // The sheet is found by its class name used as the tag; !! makes the test fail if it was
        // not shown.
        val offer = activity.supportFragmentManager.findFragmentByTag(UpgradeAppBottomSheetFragment::class.java.name)!!
        val products = offer.requireView().findViewById<LinearLayout>(R.id.llProducts)
        val titles = (0 until products.childCount).map { (products.getChildAt(it) as Button).text.toString() }
        // Compared as a set, since the button order follows the product list and is not fixed by
        // this test.
        assertEquals(setOf("pro", "premium"), titles.toSet())

        products.getChildAt(0).performClick()
        idle(1000)
        // A second after tapping the first product, both owned-product values are still null, and
        // the upgrade button and the ad stay visible.
        assertNull(activity.mBillingViewModel.proCarLiveData.value)
        assertNull(activity.mBillingViewModel.premiumCarLiveData.value)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnGoPremium).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.adView).visibility)
    }
}
