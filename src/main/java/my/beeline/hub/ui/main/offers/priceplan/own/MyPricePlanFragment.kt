/*
 * Fills the own price plan tab container from the cached dashboard. When the dashboard has fee
 * services, the container gets two pages; otherwise it gets a single tariff page with the tab
 * strip hidden. With no dashboard in preferences, no pages are set at all.
 */
package my.beeline.hub.ui.main.offers.priceplan.own

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment

import org.koin.android.ext.android.inject

import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.common.base.TabFragment
import my.beeline.hub.ui.main.offers.priceplan.own.page.PricePlanPageFragment
import my.beeline.hub.ui.tariff.fragment.TelcoMyTariffFragment

@StabilityInferred(parameters = 0)
class MyPricePlanFragment : TabFragment() {

  private val preferences: Preferences by inject()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    preferences.dashboard?.run {
      val fragments = ArrayList<Fragment>()
      val titles = ArrayList<String>()

      // Titles and fragments are added in the same order, so the first title labels the for-paying
      // page and the second labels the about page.
      if (hasFeeServices()) {
        titles.add(localizationManager.getString("for_paying"))
        titles.add(localizationManager.getString("about_price_plan"))
        fragments.add(PricePlanPageFragment.getInstance(PricePlanPageFragment.Type.FOR_PAYING))
        fragments.add(PricePlanPageFragment.getInstance(PricePlanPageFragment.Type.ABOUT))
      } else {
        // The lone page gets an empty title because the tabs are hidden.
        titles.add("")
        fragments.add(TelcoMyTariffFragment.getInstance(isFwa ?: false))
        hideTabs()
      }
      setItems(fragments, titles)
    }
  }
}
