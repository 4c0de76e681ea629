/*
 * Shows the price plans of one product category in a list that can be refreshed by swiping. The
 * fragment's arguments bundle, which carries the category id set in create, is handed to the view
 * model. The view model's result drives the refresh indicator, the list and the error text.
 * Tapping a plan logs an analytics event, adds the plan id to the same bundle and navigates to the
 * plan screen.
 */
package my.beeline.selfservice.ui.buynumber.priceplan.ready

import app.analytics3.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.feature.partners.impl.webview.navController
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentVelveRiaBinding
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.entity.number.PricePlanItem
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.buynumber.adapters.ShortVelveRiaAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.phone.observeLifecycle

class VelveRiaV2Fragment : BaseFragment() {

    /**
     * Assigned in onViewCreated, so it must not be read before the view exists.
     */
    private var binding: FragmentVelveRiaBinding by observeLifecycle()

    /**
     * The whole arguments bundle is passed, so the view model receives the category id stored
     * under "productCategoryId".
     */
    private val viewModel: VelveRiaV2ViewModel by viewModel { parametersOf(arguments) }
    internal val selfServiceAnalytics: AnalyticsTracker by inject()

    companion object {

        fun create(categoryId: String): VelveRiaV2Fragment {
            return VelveRiaV2Fragment().apply {
                arguments = Bundle().apply {
                    putString("productCategoryId", categoryId)
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.pricePlanData().observe(viewLifecycleOwner) { result ->
            binding.velveRiaSwipeRefresh.isRefreshing = result?.status == Status.LOADING
            when (result?.status) {
                Status.SUCCESS -> {
                    val data = result.data
                    // Missing data or products become an empty list, so a success still rebuilds
                    // the list and hides the error.
                    val plans = data?.products ?: emptyList()
                    setupAdapter(plans)
                    binding.errorText.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.errorText.visibility = View.VISIBLE
                    // Only the error text changes; any list already shown stays in place.
                    binding.errorText.text = getExceptionMessage(result.error)
                }
                else -> Unit
            }
        }
    }

    /**
     * Every success creates a new layout manager and adapter instead of updating the current ones.
     */
    private fun setupAdapter(plans: List<PricePlanItem>) {
        binding.velveRiaRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
        }
        val adapter = ShortVelveRiaAdapter()
        adapter.submitList(plans)
        binding.velveRiaRecyclerView.adapter = adapter
        // Saved scroll state is restored only once the adapter has items.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        adapter.setOnItemClickListener {
            selfServiceAnalytics.buyNumber("Просмотр_определенного_ТП")
            // This writes into the fragment's own arguments, so the plan id travels with the
            // category id to the destination.
            arguments?.putString("pricePlanListId", it)
            navController().navigate(R.id.pricePlanScreenV2, arguments)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_price_plans, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before observeViewModel because the observer reads binding.
        binding = FragmentVelveRiaBinding.bind(view)
        binding.velveRiaSwipeRefresh.setOnRefreshListener {
            // isRefresh = true requests a reload instead of reusing the already loaded result.
            viewModel.getPricePlanByCategoryId(isRefresh = true)
        }

        observeViewModel()
    }
}
