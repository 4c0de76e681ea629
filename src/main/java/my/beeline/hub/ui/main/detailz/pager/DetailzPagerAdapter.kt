/*
 * Backs a ViewPager with fragments and titles held in two parallel lists, so the title at each
 * index belongs to the fragment at the same index.
 */
package my.beeline.hub.ui.main.detailz.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class DetailzPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {

    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()

    /**
     * Appends to both lists together, which keeps them the same length for getPageTitle.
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

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitleList[position]
    }

    /**
     * Hands out the backing list itself, so edits through it change what getCount and getItem
     * return.
     */
    fun getFragmentList(): MutableList<Fragment> {
        return mFragmentList
    }

    fun getFragmentTitleList(): MutableList<String> {
        return mFragmentTitleList
    }
}
