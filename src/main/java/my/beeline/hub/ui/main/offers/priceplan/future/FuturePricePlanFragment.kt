/*
 * Fills the tab pager for a future price plan from the cached dashboard. With fee services there
 * are two tabs, for paying and about. Otherwise there is a single untitled page and the tab strip
 * is hidden.
 */
package my.beeline.hub.ui.main.offers.priceplan.future

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.common.base.TabFragment
import my.beeline.hub.ui.main.offers.priceplan.future.page.FuturePricePlanPageFragment
import my.beeline.hub.ui.main.offers.priceplan.own.page.PricePlanPageFragment
import org.koin.android.ext.android.inject

class FuturePricePlanFragment : TabFragment() {

    private val preferences: Preferences by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no dashboard is cached, no pages are set.
        preferences.dashboard?.let { dashboard ->
            val pages = arrayListOf<Fragment>()
            val titles = arrayListOf<String>()
            if (dashboard.hasFeeServices()) {
                titles.add(localizationManager.getString("for_paying"))
                titles.add(localizationManager.getString("about_price_plan"))
                pages.add(FuturePricePlanPageFragment.getInstance(FuturePricePlanPageFragment.Type.FOR_PAYING))
                pages.add(FuturePricePlanPageFragment.getInstance(FuturePricePlanPageFragment.Type.ABOUT))
            } else {
                // The empty title keeps titles and pages the same length for setItems.
                titles.add("")
                pages.add(PricePlanPageFragment.getInstance(PricePlanPageFragment.Type.SINGLE_PAGE))
                hideTabs()
            }
            setItems(pages, titles)
        }
    }
}
