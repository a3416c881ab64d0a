/*
 * Checks the reference chart screen reached from the main screen. It covers the titles of its four
 * tabs, what a tap or long tap on a chart cell does, the banner going away once a purchase is
 * delivered, and how interstitial ads are paced. showTab switches the pager, lets it settle, then
 * takes the grid of the resumed page and lays it out by hand, so that view holders exist for far
 * positions such as 85 or 90. Ad pacing is shared through the global lastTimeShowInterstitial,
 * which the tests read, or reset to 0 so that an interstitial would be due.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import tfe.mobilesoft.japanesealphabet.kanaquiz.activities.MainActivity
import tfe.mobilesoft.japanesealphabet.kanaquiz.billingrepo.localdb.LocalBillingDb
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.dialogs.DetailCharacterDialogFragment
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.LIMIT_CLICK_SHOW_INTERSTITIAL
import tfe.mobilesoft.japanesealphabet.kanaquiz.utils.lastTimeShowInterstitial

@RunWith(RobolectricTestRunner::class)
class ReferenceChartTest {

    /**
     * No kana group needs ticking: the chart opens straight from its button on the main screen.
     */
    private fun openChart(): MainActivity {
        val activity = startAtMainScreen()
        activity.click(R.id.btnReferenceChart)
        assertEquals(R.id.referenceChartFragment, activity.currentDestination())
        return activity
    }

    /** The grid of the tab on screen. */
    private fun MainActivity.showTab(index: Int): RecyclerView {
        findViewById<ViewPager>(R.id.viewpager).currentItem = index
        idle(1000)
        // Only the page on screen is resumed, and its root view is the grid.
        val recycler = currentFragment().childFragmentManager.fragments
            .first { it.isResumed }.requireView() as RecyclerView
        // Measured with an unspecified size, then laid out 1000 wide and 20000 tall, so that
        // holders are bound far down the list; findViewHolderForAdapterPosition returns null for
        // positions that are not laid out.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 20000)
        return recycler
    }

    @Test
    fun chartTabsPlayOpenTheGuideAndCopyText() {
        val activity = openChart()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        // Tab titles in their order on screen; showTab indexes follow it, with 0 for Hiragana and
        // 2 for Numbers.
        assertEquals(listOf("Hiragana", "Katakana", "Numbers", "Date/Time"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val hiragana = activity.showTab(0)
        // The first hiragana cell opens its guide rather than playing at once; the sound is played
        // from the guide's sound frame.
        hiragana.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // The guide is a dialog held by the resumed page's child fragment manager, tagged with its
        // class name.
        val guide = activity.currentFragment().childFragmentManager.fragments.first { it.isResumed }
            .childFragmentManager.findFragmentByTag(DetailCharacterDialogFragment::class.java.name) as DetailCharacterDialogFragment
        guide.requireView().findViewById<View>(R.id.frameLayoutSound).performClick()
        idle()
        assertEquals(R.raw.a, activity.playingSound())
        guide.dismiss()
        idle()

        // yoon kana have no guide: a tap plays the sound
        hiragana.findViewHolderForAdapterPosition(85)!!.itemView.performClick()
        idle()
        assertEquals(R.raw.kya, activity.playingSound())

        val numbers = activity.showTab(2)
        // A long tap on cell 10 of the numbers tab copies that cell's character to the clipboard
        // and confirms it in a toast.
        numbers.findViewHolderForAdapterPosition(10)!!.itemView.performLongClick()
        idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("十", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied to clipboard: 十", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bannerShowsUntilAPurchaseIsKeptAsAnEntitlement() {
        val activity = openChart()
        val adView = activity.findViewById<AdView>(R.id.adView)
        // Before any purchase the banner is loaded and visible.
        assertTrue(adView.isLoaded)
        assertEquals(View.VISIBLE, adView.visibility)

        // The purchase is marked as owned and passed to every connected client's listener on the
        // main looper; idle below runs that post.
        BillingClient.deliverPurchaseForTest(Purchase(
            """{"productId":"pro","purchaseToken":"token-1","purchaseState":1}""", "signature"))
        idle(1000)
        assertEquals(View.GONE, adView.visibility)
        val db = LocalBillingDb.getInstance(activity)
        // The stored purchases are read on a separate single thread, and get() waits for the
        // result.
        val stored = java.util.concurrent.Executors.newSingleThreadExecutor().submit<List<String>> {
            db.purchaseDao().getPurchases().map { it.data.sku }
        }.get()
        // Exactly one purchase is stored, with sku "pro".
        assertEquals(listOf("pro"), stored)
        assertTrue(activity.mBillingViewModel.proCarLiveData.value!!.entitled)

        // an owner sees no interstitial, even when one would be due
        activity.onBackPressed()
        idle()
        // Resetting the time makes an interstitial due, so a 0 still there after reopening shows
        // that none was shown.
        lastTimeShowInterstitial = 0
        activity.click(R.id.btnReferenceChart)
        assertEquals(R.id.referenceChartFragment, activity.currentDestination())
        assertEquals(0L, lastTimeShowInterstitial)
    }

    /**
     * Interstitials need both enough taps and enough time since the last one; resetting the time
     * alone lets the same taps show one.
     */
    @Test
    fun interstitialsArePacedByTimeAndByTaps() {
        val activity = openChart()
        // opening the chart showed the interstitial that was due
        val shownAt = lastTimeShowInterstitial
        // startApp resets the time to 0, so a value above 0 means opening the chart showed an
        // interstitial.
        assertTrue(shownAt > 0)
        val hiragana = activity.showTab(0)
        // LIMIT_CLICK_SHOW_INTERSTITIAL taps on a grid cell, enough to reach the tap count.
        repeat(LIMIT_CLICK_SHOW_INTERSTITIAL) {
            hiragana.findViewHolderForAdapterPosition(90)!!.itemView.performClick()
            idle()
        }
        // enough taps, but not enough time since the last one
        assertEquals(shownAt, lastTimeShowInterstitial)
        // With the time reset, the same number of taps now shows an interstitial and sets the time
        // again.
        lastTimeShowInterstitial = 0
        repeat(LIMIT_CLICK_SHOW_INTERSTITIAL) {
            hiragana.findViewHolderForAdapterPosition(90)!!.itemView.performClick()
            idle()
        }
        assertTrue(lastTimeShowInterstitial > 0)
    }
}
