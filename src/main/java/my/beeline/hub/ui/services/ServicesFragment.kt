/*
 * Shows the user's services from ServicesViewModel in a vertical RecyclerView and routes taps
 * coming from ServicesAdapter. A plain tap opens PricePlanDetailsActivity. Turning on a
 * subscription that has a connection URL logs an offer-click event and opens that URL in
 * WebActivity; every other toggle is handed to the view model, which opens an order dialog. The
 * view model's init reloads the list in onViewCreated and again in each onResume, and the observed
 * list LiveData pushes it into the adapter.
 */
package my.beeline.hub.ui.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import my.beeline.hub.R
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.AppMetricsEnums
import my.beeline.hub.analytics.ServicesAnalytics
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.metrics.MetricsData
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentServicesBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsActivity
import my.beeline.hub.ui.web.WebActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ServicesFragment : BaseFragment() {

    private val binding by viewBinding(FragmentServicesBinding::bind)
    val preferences: Preferences by inject()
    val viewModel: ServicesViewModel by viewModel()
    private val analytics: ServicesAnalytics by inject()
    private val reporter: AnalyticsReporter by inject()
    /**
     * Created in onViewCreated; onResume uses it and relies on onViewCreated having run first, or
     * it throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ServicesAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.fragment_services,
            container,
            false
        )
    }

    override fun onResume() {
        super.onResume()
        // Re-reading the dashboard services here lets the list catch up after returning from the
        // details, web or order screens.
        viewModel.init()
        adapter.updateAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.init()
        binding.recyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter is set before the list is observed, so the observer's setServicesList always
        // has a target.
        adapter = ServicesAdapter(localizationManager)
        binding.recyclerview.adapter = adapter
        adapter.setOnClickListener(object : ServicesAdapter.ClickListener {
            override fun onClick(service: OfferData) {
                startActivity(PricePlanDetailsActivity.getIntent(context, service))
            }

            // Only switching a service on can open the web page; switching one off always falls
            // through to the view model.
            override fun onClick(service: OfferData, isChecked: Boolean) {
                //логи клика нужны только в случае, когда идет открытие какого-то другого приложения для управления услугой
                //такие коннекты происходят в случае, если product.serviceType = subscription и product.connectionUrl != null
                if (isChecked && service.product?.serviceType == "subscription" && service.product?.connectionUrl != null) {
                    // A subscription without a connection URL takes the else branch, so no click
                    // event is logged for it.
                    val connectionUrl = service.product?.connectionUrl ?: return
                    // The currency is fixed to KZT whatever the offer, and score and position come
                    // from the offer's own getters.
                    val data = MetricsData(
                        itemId = service.itemId,
                        offerType = service.offerType,
                        value = service.productPriceValue,
                        currency = "KZT",
                        score = service.getblsScore(),
                        blsPosition = service.getblsPosition()
                    )
                    // The event is sent before startActivity, so it is logged even if the user
                    // never finishes connecting in the web page.
                    reporter.reportEvent(Event(AppMetricsEnums.offerClick.id, data.eventPayload))
                    startActivity(WebActivity.createIntent(requireContext(), service.product?.name.orEmpty(), connectionUrl))
                } else {
                    viewModel.handleService(service, isChecked)
                }
            }
        })
        // Observing on viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view gets a fresh one instead of a duplicate.
        viewModel.list.observe(viewLifecycleOwner) { services ->
            adapter.setServicesList(services)
        }
        analytics.reportCurrentScreen()
        // Sent once per view creation, not on every resume.
        reporter.reportEvent(Event(AppMetricsEnums.openServices.id))
    }
}
