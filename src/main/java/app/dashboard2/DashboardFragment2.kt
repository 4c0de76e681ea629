/*
 * Builds the dashboard's tab pages once the view exists, based on the dashboard stored in
 * preferences, and hands them to updateTabs. When the dashboard has fee services, two price-plan
 * pages are shown with translated titles. Otherwise a single TariffFragment is shown with its
 * "is_fwa" flag, and the tab strip is hidden. If there is no stored dashboard, no tabs are set.
 */
package app.dashboard2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.lifecycle3.TabsFragment
import org.koin.android.ext.android.getKoin
import my.beeline.hub.data.preferences.Preferences
import priceplan2.PricePlanPageFragment
import tariff2.TariffFragment

class DashboardFragment2 : TabsFragment() {

    /**
     * Preferences is fetched from Koin only on first access, which happens in onViewCreated after
     * the fragment is attached.
     */
    private val preferencesLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(Preferences::class)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preferencesLazy.value.dashboard?.let { dashboard ->
            val fragments = arrayListOf<Fragment>()
            val titles = arrayListOf<String>()

            if (dashboard.hasFeeServices()) {
                titles.add(viewModel.translate("for_paying"))
                titles.add(viewModel.translate("about_price_plan"))
                fragments.add(PricePlanPageFragment.newInstance(PricePlanPageFragment.PageType.FOR_PAYING))
                fragments.add(PricePlanPageFragment.newInstance(PricePlanPageFragment.PageType.ABOUT))
            } else {
                // The lone page gets an empty title because the tab strip is hidden below. A
                // missing isFwa flag counts as false.
                titles.add("")
                val isFwa = dashboard.isFwa ?: false
                val fragment = TariffFragment()
                val args = Bundle()
                args.putBoolean("is_fwa", isFwa)
                fragment.arguments = args
                fragments.add(fragment)
                binding.tabLayout.visibility = View.GONE
            }
            updateTabs(fragments, titles)
        }
    }
}
