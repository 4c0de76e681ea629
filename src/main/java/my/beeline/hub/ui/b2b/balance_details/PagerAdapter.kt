/*
 * Pager adapter backed by two lists, pages and titles, which addFragment keeps aligned by index.
 * Nothing here notifies the pager of additions, so pages are added before the adapter is attached,
 * as B2BBalanceTabFragment does.
 */
package my.beeline.hub.ui.b2b.balance_details

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PagerAdapter(fm: FragmentManager, behaviour: Int) : FragmentPagerAdapter(fm, behaviour) {
    private val fragments = arrayListOf<Fragment>()
    private val titles = arrayListOf<String>()
    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }
    override fun getCount(): Int = fragments.size
    override fun getItem(position: Int): Fragment = fragments[position]
    override fun getPageTitle(position: Int): CharSequence? = titles[position]
}
