/*
 * Holds tab fragments and their titles in two parallel lists that addFragment appends to together,
 * so index i of each describes the same tab. The pager reads the count, fragments and titles by
 * position.
 */
package tfe.mobilesoft.japanesealphabet.kanaquiz.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

class ViewPagerTabAdapter(manager: FragmentManager) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mFragmentList: ArrayList<Fragment> = ArrayList()
    private val mFragmentTitleList: ArrayList<String> = ArrayList()

    /**
     * Calls no notifyDataSetChanged, so all tabs must be added before the pager reads getCount, or
     * the caller must notify it afterwards.
     */
    fun addFragment(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return mFragmentTitleList[position]
    }

}
