/*
 * Detail screen for one price plan that lets the user choose it. The plan id comes from the
 * fragment arguments and is passed to the view model provided by the base class, and
 * SelectionResultObserver handles the outcome.
 */
package my.beeline.selfservice.ui.buynumber.priceplan

import android.os.Bundle
import android.view.View

import app.client.selfservice.analytics.Analytics
import app.client.selfservice.ui.buynumber.priceplan.BasePricePlanFragment
import app.client.selfservice.ui.buynumber.priceplan.SelectionResultObserver

import kotlinx.android.synthetic.main.fragment_price_plan_details.*

import org.koin.android.ext.android.inject

class PricePlanDetailsFragment : BasePricePlanFragment() {

    private val analytics: Analytics by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        selectPricePlanButton.setOnClickListener {
            // getInt yields 0 when the key is absent, and the whole expression is null when the
            // fragment has no arguments; either value is passed on unchanged.
            viewModelOf().selectPricePlan(arguments?.getInt("pricePlanListId"))
            // Tracked right after the call, whatever the selection result turns out to be.
            analytics.trackPricePlanEvent("Выбрать_тариф")
        }

        viewModelOf().selectionResult.observe(viewLifecycleOwner, SelectionResultObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
