/*
 * Supplies one ScreenSlidePageFragment per AlphabetFlashcard to a ViewPager, building each page on
 * demand through getItem. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is
 * resumed.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import java.util.ArrayList

import tfe.mobilesoft.japanesealphabet.kanaquiz.models.AlphabetFlashcard
import tfe.mobilesoft.japanesealphabet.kanaquiz.ui.flashcard.ScreenSlidePageFragment

class ScreenSlidePagerAdapter(fm: FragmentManager, private val mLists: ArrayList<AlphabetFlashcard>) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return mLists.size
    }

    /**
     * Builds a new fragment whenever the pager asks for a page.
     */
    override fun getItem(position: Int): Fragment =
        ScreenSlidePageFragment.newInstance(mLists[position])

}
