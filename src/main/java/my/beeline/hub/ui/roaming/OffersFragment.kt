/*
 * Shows the roaming offers as a vertical list and opens one of three price-plan screens when an
 * offer is tapped. On view creation it asks the view model to load, attaches an adapter over a
 * shared list and observes the view model's list. Each emitted list replaces the shared list's
 * contents, and the adapter is then redrawn. Taps are matched against the dashboard kept in
 * preferences.
 */
package my.beeline.hub.ui.roaming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import my.beeline.hub.R
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.AppMetricsEnums
import my.beeline.hub.analytics.RoamingAnalytics
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentOffersBinding
import my.beeline.hub.navigation.FuturePricePlanScreen
import my.beeline.hub.navigation.MyPricePlanScreen
import my.beeline.hub.navigation.PricePlanDetailsScreen
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Экран роуминга
 */

class OffersFragment : BaseFragment() {
    val viewModel: OffersViewModel by viewModel()
    private val preferences: Preferences by inject()
    private val analyticsReporter: AnalyticsReporter by inject()
    private val binding by viewBinding(FragmentOffersBinding::bind)
    /**
     * The adapter keeps this same list instance, so updates must change its contents in place
     * rather than assign a new list.
     */
    private val objects = ArrayList<OfferData>()
    private val roamingAnalytics: RoamingAnalytics by inject()

    private val onRecyclerViewItemClickListener = object : RecyclerItemClickCallback {
        override fun onItemClick(any: Any) {
            if (any is OfferData) {
                when {
                    // The blank check keeps an offer without an id from matching a current plan
                    // that also has no id, since null equals null.
                    !any.id.isNullOrBlank() && preferences.dashboard?.pricePlan?.id == any.id -> {
                        router.navigateTo(MyPricePlanScreen())
                    }
                    // Runs only if the first branch fails. There is no null guard here, so an
                    // offer with no product also matches when the dashboard, plan, future plan or
                    // its product is missing.
                    preferences.dashboard?.pricePlan?.futurePricePlan?.product?.id == any.product?.id -> {
                        router.navigateTo(FuturePricePlanScreen())
                    }
                    else -> {
                        router.navigateTo(PricePlanDetailsScreen(any))
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_offers, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The value is posted, so it reaches the observer registered below.
        viewModel.init()
        // With the layout disabled, the pull gesture cannot trigger the refresh listener set
        // below.
        binding.swipeLayout.isEnabled = false

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = OffersAdapter(objects, onRecyclerViewItemClickListener)
        binding.swipeLayout.setOnRefreshListener { viewModel.refreshData() }

        viewModel.list.observe(viewLifecycleOwner, Observer { list ->
            objects.clear()
            objects.addAll(list)
            // The whole list was replaced, so a full redraw is used instead of per-item
            // notifications.
            binding.recyclerView.adapter?.notifyDataSetChanged()
            binding.swipeLayout.isRefreshing = false
        })
        roamingAnalytics.reportCurrentScreen()
        analyticsReporter.reportEvent(Event(AppMetricsEnums.openRoaming.id))
    }
}
