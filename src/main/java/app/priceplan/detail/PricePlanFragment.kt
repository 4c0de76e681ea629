package app.priceplan.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.lifecycle3.TabsFragment
import app.lifecycle3.ErrorReporter
import app.priceplan.constructor.PricePlanConstructorFragment2
import settings2.SettingsHelper
import com.google.android.material.tabs.TabLayout
import my.beeline.hub.ui.main.offers.priceplan.PricePlanListActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PricePlanFragment : TabsFragment() {
    private val viewModel3 by viewModel<PricePlanListViewModel>()

    internal val sharedViewModel by inject<ErrorReporter>()

    @JvmField
    var activity: PricePlanListActivity? = null
    internal var categoryId = ""
    internal var params = Bundle()
    /**
     * Selected tab index; setupPages always opens on this page.
     */
    internal var currentPage = defaultTab

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // The toolbar details button is shown only when the selected page is the constructor
        // fragment.
        override fun onPageSelected(position: Int) {
            val fragment = adapter?.fragments?.getOrNull(position)
            if (fragment is PricePlanConstructorFragment2) {
                activity?.showToolbarDetailsButton()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and removed in onStop, so page callbacks only fire while the
        // fragment is visible.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onStop() {
        super.onStop()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            // A missing category id becomes an empty string, and missing params keep the empty
            // Bundle.
            categoryId = getString("s_category_id") ?: ""
            getBundle("params")?.let {
                params = it
            }
        }
        SettingsHelper.toLifecycleScope(this).c(AddAccountClickListener(this, null))
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
    }

    fun setupPages(pages: List<Fragment>, titles: List<String>) {
        updateTabs(pages, titles)
        binding.viewPager.setCurrentItem(currentPage)
        // The header and tab strip are hidden whatever number of pages there is, so tabs can be
        // switched only by paging.
        binding.headerView.visibility = View.GONE
        binding.tabLayout.visibility = View.GONE
    }

    private companion object {
        const val defaultTab = 0
    }
}
