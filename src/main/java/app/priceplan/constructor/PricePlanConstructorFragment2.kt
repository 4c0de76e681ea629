/*
 * Shows the price plan constructor page: it passes the feature and constructor ids from its
 * arguments to the view model, feeds the view model's item list into a recycler adapter, and
 * routes the two buttons. When the view model reports the selection as the current plan, either
 * button starts the host activity's cancel flow; otherwise only the order button acts, opening the
 * order dialog for the host's subscriber.
 */
package app.priceplan.constructor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.display.DisplayAdapter
import app.phone.observeLifecycle
import localization.Translator
import my.beeline.hub.databinding.FragmentPriceplanConstructorBinding
import my.beeline.hub.ui.main.offers.priceplan.PricePlanListActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.feature.FeatureGroupViewHolder

class PricePlanConstructorFragment2 : Fragment() {
    private var mBinding: FragmentPriceplanConstructorBinding by observeLifecycle()
    val viewModel: PricePlanConstructorViewModel2 by viewModel()
    /**
     * Created in onViewCreated; null before the view exists.
     */
    private var adapter: DisplayAdapter? = null
    /**
     * Set by newInstance, then replaced in onViewCreated; stays null when the host is not a
     * PricePlanListActivity, which leaves both buttons doing nothing.
     */
    private var activity: PricePlanListActivity? = null
    private val dashboardDataManager: Translator by inject()
    private var title = ""
    private var subtitle = ""

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPriceplanConstructorBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DisplayAdapter(mBinding.recyclerView, FeatureGroupViewHolder)
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.isNestedScrollingEnabled = false

        // Arguments and the host activity are read again whenever the system recreates the page
        activity = requireActivity() as? PricePlanListActivity
        arguments?.let {
            viewModel.featureId = it.getString(FEATURE)
            viewModel.constructorId = it.getString(ID)
        }
        // Each new list from the view model replaces the adapter's content, tied to the view
        // lifecycle so updates stop when the view is destroyed.
        viewModel.items.observe(
                viewLifecycleOwner,
                Observer {
                    adapter?.list = it
                }
        )

        viewModel.selectedOfferData.observe(
                viewLifecycleOwner,
                Observer { }
        )

        mBinding.orderButton.setOnClickListener {
            val isCurrentPlan = viewModel.isCurrentPlan
            // isCurrentPlan follows the latest selection, so the same button cancels or orders
            // depending on what is checked.
            if (isCurrentPlan && activity != null) {
                (activity as PricePlanListActivity?)?.setCancelFlow()
            } else {
                // Orders the price product without deferred payment; the view model does nothing
                // if no offer has been selected yet.
                activity?.let { currentActivity ->
                    viewModel.openOrderDialog(
                            currentActivity.getBlsSubscriberId(),
                            Product.PRODUCT_TYPE_PRICE,
                            false
                    )
                }
            }
        }

        mBinding.uploadButton.setOnClickListener {
            if (viewModel.isCurrentPlan) {
                (activity as PricePlanListActivity?)?.setCancelFlow()
            }
        }
    }

    companion object {
        private const val FEATURE = "featureId"
        private const val ID = "constructor_id"

        /**
         * The page reads featureId and constructor_id from [args] once its view exists; [activity]
         * takes the order and cancel actions.
         */
        fun newInstance(activity: PricePlanListActivity?, args: Bundle): PricePlanConstructorFragment2 =
            PricePlanConstructorFragment2().apply {
                // This value is overwritten in onViewCreated with the fragment's own host
                // activity.
                this.activity = activity
                arguments = args
            }
    }
}
