/*
 * Builds the transfers menu screen: it inflates the layout, attaches CategoryAdapter with the view
 * model's callback, and fills a shared list with section headers and categories. A tap goes from
 * the adapter through the view model's LiveData to onCategoryClick, which starts the activity tied
 * to the category id and records an analytics event. The observer is bound to viewLifecycleOwner,
 * so it stops when the view is destroyed.
 */
package app.transfers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.databinding.FragmentTransferListBinding
import my.beeline.hub.utils.Event
import app.phone.observeLifecycle
import android.content.Intent
import my.beeline.hub.analytics.TransfersMetricEnums as AnalyticsEvent
import my.beeline.hub.data.models.beeline_pay.history.details.PaymentRepeatModel
import my.beeline.hub.ui.beeline_pay_services.service.custom.CustomServiceActivity
import my.beeline.hub.ui.sim2sim.Sim2SimActivity
import my.beeline.hub.ui.velviViaServices.kazpost.KazPostActivity
import my.beeline.hub.ui.velviViaServices.sim2atm.Sim2AtmActivity
import my.beeline.hub.ui.velviViaServices.sim2card.Sim2CardActivity
import app.screens3.MfsTransfersScreen
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.category.CategoryModel
import my.beeline.hub.data.models.velviVia.category.CategoryTitleModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransfersFragment : Fragment() {

    private var binding: FragmentTransferListBinding by observeLifecycle()
    private val viewModel by viewModel<TransferListViewModel>()
    /**
     * Survives view recreation as a fragment field; the adapter reads this same instance.
     */
    private val items: ArrayList<Any> = arrayListOf()
    /**
     * A lazy injection; the tracker is resolved on the first use of value.
     */
    internal val analyticsTracker = inject<MfsTransfersScreen>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTransferListBinding.inflate(inflater, container, false)

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            isNestedScrollingEnabled = false
            // The adapter gets this same list instance, which is still empty here and is filled
            // below.
            adapter = CategoryAdapter(items, viewModel.callback)
        }
        // Each new view registers its own observer, tied to that view's lifecycle.
        viewModel.categories.observe(viewLifecycleOwner) { event -> onCategoryClick(event) }

        items.apply {
            // Clearing first keeps a recreated view from showing the categories twice, since the
            // list outlives the view.
            clear()
            addAll(generateCategories())
        }
        // Needed because the list was filled after the adapter was attached.
        binding.recyclerView.adapter?.notifyDataSetChanged()

        return binding.root
    }

    internal fun onCategoryClick(event: Event<CategoryModel>) {
        // A null result leaves the screen as it is and starts nothing.
        event.getContentIfNotHandled().let { model ->
            if (model != null) {
                val homeId = model.id
                // Each id opens a fixed screen; for example, the row created with id 1 opens
                // Sim2SimActivity. An id with no branch does nothing.
                if (homeId == 1L) {
                    startActivity(Intent(context, Sim2SimActivity::class.java).apply { putExtras(Bundle()) })
                    analyticsTracker.value.trackEvent(AnalyticsEvent.SIM2SIM_CLICK.id, emptyMap())
                } else if (homeId == 3L) {
                    // The extra is put with a null value, so the key is present but carries no
                    // repeat payment.
                    startActivity(Intent(context, Sim2AtmActivity::class.java).apply { putExtras(Bundle().apply { putParcelable("INTENT_REPEAT_PAYMENT", null) }) })
                    analyticsTracker.value.trackEvent(AnalyticsEvent.ATM_CLICK.id, emptyMap())
                } else if (homeId == 2L) {
                    startActivity(Intent(context, Sim2CardActivity::class.java).apply { putExtras(Bundle().apply { putParcelable("INTENT_REPEAT_PAYMENT", null) }) })
                    analyticsTracker.value.trackEvent(AnalyticsEvent.CARD_CLICK.id, emptyMap())
                } else if (homeId == 5L) {
                    // Builds a payment model from the row's label string and a fixed service id,
                    // then hands it to CustomServiceActivity.createIntent.
                    val paymentRepeatModel = PaymentRepeatModel().apply { 
                        serviceName = getString(R.string.services_choose_service_contact_by_number_label)
                        serviceId = 726L
                    }
                    // requireContext throws if the fragment is no longer attached.
                    startActivity(CustomServiceActivity.createIntent(requireContext(), paymentRepeatModel, null, false))
                    analyticsTracker.value.trackEvent(AnalyticsEvent.IBAN_CLICK.id, emptyMap())
                } else if (homeId == 4L) {
                    // Id 4 opens its activity with no extras.
                    startActivity(Intent(context, KazPostActivity::class.java))
                    analyticsTracker.value.trackEvent(AnalyticsEvent.KAZPOST_CLICK.id, emptyMap())
                }
            }
        }
    }

    /**
     * Produces, in display order: transfers header, ids 1, 2 and 5, an "others" header, then id 3.
     * These ids must match the branches in onCategoryClick, or a tap has no effect.
     */
    private fun generateCategories(): Collection<Any> =
        mutableListOf<Any>().apply {
            add(CategoryTitleModel(getString(R.string.category_transfers)))
            add(
                CategoryModel(
                    1,
                    getString(R.string.by_phone),
                    icon = R.drawable.ic_pay_source_ab_communication_call_area_24dp
                )
            )
            add(
                CategoryModel(
                    2,
                    getString(R.string.map_another_card),
                    icon = R.drawable.ic_pay_source_ab_security_action_card_another_area_24dp
                )
            )
            add(
                CategoryModel(
                    5,
                    getString(R.string.services_choose_service_contact_by_number_label),
                    icon = R.drawable.ic_pay_source_ab_communication_call_me_24dp
                )
            )
            add(CategoryTitleModel(getString(R.string.others)))
            add(
                CategoryModel(
                    3,
                    getString(R.string.by_services),
                    icon = R.drawable.ic_pay_source_ab_maps_local_mall_area_24dp
                )
            )
        }
}
