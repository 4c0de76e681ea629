/*
 * Builds the dashboard's tab pages after the view is created, using the dashboard stored in
 * preferences. When that dashboard has fee services, it shows two price-plan pages with translated
 * titles. Otherwise it shows one untitled page and hides the tab strip. Both lists then go to
 * updateTabs together.
 */
package app.dashboard.feeservices

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.lifecycle3.TabsFragment
import my.beeline.hub.data.preferences.Preferences
import org.koin.android.ext.android.inject
import pages.PageFragment
import priceplan.PricePlanPageFragment

class DashboardTabsFragment : TabsFragment() {

    private val preferences by inject<Preferences>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the stored dashboard is null, no pages are built and updateTabs is not called.
        preferences.dashboard?.let { dashboard ->
            val fragments = mutableListOf<Fragment>()
            val titles = mutableListOf<String>()

            if (dashboard.hasFeeServices()) {
                titles.addAll(
                    listOf(
                        translations.translate("for_paying"),
                        translations.translate("about_price_plan")
                    )
                )
                // Titles and fragments are parallel lists: index 0 pairs "for_paying" with
                // FOR_PAYING and index 1 pairs "about_price_plan" with ABOUT, so the add order
                // must match the title order.
                fragments.add(PricePlanPageFragment.newInstance(PricePlanPageFragment.DisplayType.FOR_PAYING))
                fragments.add(PricePlanPageFragment.newInstance(PricePlanPageFragment.DisplayType.ABOUT))
            } else {
                // The empty title keeps both lists at one entry each, and the tab layout is set to
                // GONE just below.
                titles.add("")
                fragments.add(PageFragment.newInstance(PageFragment.PageType.SINGLE_PAGE))
                // Одна страница — вкладки скрываем
                binding.tabLayout.visibility = View.GONE
            }
            updateTabs(fragments, titles)
        }
    }

}
