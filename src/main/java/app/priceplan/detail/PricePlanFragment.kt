/*
 * Tabbed screen on top of TabsFragment. It reads a category id and a params bundle from its
 * arguments, runs PricePlanObserversCoroutine while started, and builds its pages through
 * setupPages. A page-change callback, registered from onStart to onStop, shows the host activity's
 * toolbar details button on a PricePlanConstructorFragment page and calls setVisibility(false) on
 * any other page.
 */
package app.priceplan.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.lifecycle3.TabsFragment
import app.lifecycle3.ErrorReporter
import com.google.android.material.tabs.TabLayout
import my.beeline.hub.ui.main.offers.priceplan.PricePlanListActivity
import my.beeline.hub.ui.main.offers.priceplan.constructor.PricePlanConstructorFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PricePlanFragment : TabsFragment() {
    internal val viewModel3 by viewModel<PricePlanListViewModel>()

    internal val sharedViewModel by inject<ErrorReporter>()

    @JvmField
    var activity: PricePlanListActivity? = null
    internal var categoryId = ""
    internal var params = Bundle()
    internal var currentPage = defaultTab

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // getOrNull treats a position past the fragments list as a non-constructor page
            // instead of throwing.
            val fragment = mAdapter.fragments.getOrNull(position)
            if (fragment is PricePlanConstructorFragment) {
                activity?.showToolbarDetailsButton()
            } else {
                activity?.setVisibility(false)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The callback is registered here and removed in onStop, so it only fires while the
        // fragment is started and is never registered twice.
        mBinding.pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onStop() {
        super.onStop()
        mBinding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            // A missing id becomes an empty string, and params keeps its empty Bundle when the
            // argument is absent.
            categoryId = getString("s_category_id") ?: ""
            getBundle("params")?.let {
                params = it
            }
        }
        // The block runs only while the lifecycle is at least STARTED and is suspended whenever it
        // drops below that.
        lifecycleScope.launchWhenStarted { PricePlanObserversCoroutine(this@PricePlanFragment)() }
        mBinding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
    }

    fun setupPages(pages: List<Fragment>, titles: List<String>) {
        updateTabs(pages, titles)
        // Runs after updateTabs so the pager already holds the pages; currentPage defaults to the
        // first tab.
        mBinding.pager.setCurrentItem(currentPage)
        mBinding.headerView.visibility = View.GONE
        mBinding.tabLayout.visibility = View.GONE
    }

    private companion object {
        const val defaultTab = 0
    }
}
