/*
 * Shows a list whose item clicks open different price plan screens, fed from a view model's
 * content LiveData. onViewCreated seeds that content from cached dashboard preferences, attaches
 * an adapter over offerItems and this file's click callback, and observes content through
 * callbackForObserve. It then asks the dashboard repository to refresh and tracks the screen-open
 * event. A click opens the user's current plan, the change screen for a matching future plan, or
 * the plan details.
 */
package app.detailing.offers

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.selection.BaseSelectionCallback
import core.Analytics
import app.screens3.DashboardEvent
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.R
import my.beeline.hub.coredata.models.BlsOffer
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentOffersBinding
import my.beeline.hub.ui.main.offers.priceplan.own.MyPricePlanScreen
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsScreen
import my.beeline.hub.navigation.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import screens.ChangePricePlanScreen
import app.analytics8.Event
import my.beeline.hub.ui.roaming.OffersViewModel

class OffersFragment : Fragment(R.layout.fragment_offers) {

    private val viewModel: OffersViewModel by viewModel()
    private val preferences: Preferences by inject()
    private val analytics: Analytics by inject()
    private val binding: FragmentOffersBinding by viewBinding(FragmentBindingFactory())

    /**
     * Assigned as the adapter's offers in onViewCreated; it holds Any, and clicks on items that
     * are not OfferData do nothing.
     */
    private val offerItems = ArrayList<Any>()

    private val dashboardRepository: DashboardRepository by inject()
    private val navigator: Navigator by inject()

    private val clickCallback = object : BaseSelectionCallback<Any>() {

        override fun onItemClick(offerData: Any) {
            if (offerData is OfferData) {

                // Only a non-null, non-blank id equal to the current plan's id opens the user's
                // own plan; a null or blank id skips this check.
                if (!offerData.id.isNullOrBlank() && preferences.dashboard?.pricePlan?.id == offerData.id) {
                    navigator.navigateTo(MyPricePlanScreen(null))
                    return
                }

                val blsOffer: BlsOffer? = preferences.dashboard?.pricePlan?.futurePricePlan?.product
                // Null equals null here, so with no cached future plan and an offer without a
                // product id, this still matches and opens the change screen.
                if (blsOffer?.id == offerData.product?.id) {
                    navigator.navigateTo(ChangePricePlanScreen())
                } else {
                    navigator.navigateTo(PricePlanDetailsScreen(offerData))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // postValue sets the value asynchronously, and the observer registered below still
        // receives it because LiveData keeps the latest value.
        if (viewModel.preferences.dashboard != null) {
            viewModel.content.postValue(viewModel.preferences.dashboard!!.availableServicesCategoryRoaming)
        }

        with(binding.refreshLayout) {
            // While the layout stays disabled, a swipe does not start a refresh, so the listener
            // below is not reached that way.
            isEnabled = false
        }
        with(binding.list) {
            layoutManager = LinearLayoutManager(context)
            adapter = OfferAdapter()
                .apply {
                    offers = offerItems
                    listener = clickCallback
                }
        }

        binding.refreshLayout.setOnRefreshListener { viewModel.loadOffers() }

        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume with
        // a new view.
        viewModel.content.observe(viewLifecycleOwner, callbackForObserve(this))

        dashboardRepository.refresh()
        analytics.track(Event(DashboardEvent.openRoaming.id))
    }
}
