/*
 * Backs a ViewPager2 of settings pages: the page count is the size of the tabs list, and each page
 * gets a new fragment chosen by the SettingsTab at its position, so list order sets page order.
 */
package my.beeline.hub.settings.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import my.beeline.hub.settings.ProfileFragment
import my.beeline.hub.settings.SettingsApplicationFragment
import my.beeline.hub.ui.oldsettings.accountchange.ChangeAccountFragment

class SettingsPagesAdapter(
    private val tabs: List<SettingsTab>,
    currentFragment: Fragment,
) : FragmentStateAdapter(currentFragment) {

    override fun createFragment(position: Int): Fragment {
        return when (tabs[position]) {
            SettingsTab.PROFILE -> ProfileFragment()
            SettingsTab.APPLICATION -> SettingsApplicationFragment()
            SettingsTab.ACCOUNTS -> ChangeAccountFragment()
        }
    }

    override fun getItemCount() = tabs.size

    /**
     * Reads the tab behind a page index; an index outside the list throws.
     */
    operator fun get(position: Int) = tabs[position]
}
