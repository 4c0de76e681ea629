/*
 * Shows the contents of a number purchase order and lets the user cancel it. The layout binds to
 * OrderContentViewModel through data binding, and three LiveData streams (order content, state and
 * action result) are each handed to their own observer class that receives this fragment.
 * Pull-to-refresh reloads the content. The cancel button opens a confirmation dialog whose submit
 * sends an analytics event and then asks the view model to cancel the order.
 */
package my.beeline.selfservice.ui.buynumber.ordercontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

import app.client.core.views.databinding.FragmentOrderContentBinding
import app.client.selfservice.analytics.Analytics
import my.beeline.selfservice.ui.BaseFragment
import app.client.selfservice.ui.buynumber.ordercontent.ActionResultObserver
import my.beeline.selfservice.ui.buynumber.ordercontent.CancelPurchaseDialog
import app.client.selfservice.ui.buynumber.ordercontent.OrderContentObserver
import app.client.selfservice.ui.buynumber.ordercontent.OrderContentViewModel
import app.client.selfservice.ui.buynumber.ordercontent.StateObserver

import kotlinx.android.synthetic.main.fragment_order_content.*

import kz.brivarix.odp.selfservice.R

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderContentFragment : BaseFragment() {
    private val viewModel: OrderContentViewModel by viewModel()
    private val analytics: Analytics by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Data binding lets the layout's expressions read the view model directly; attachToParent
        // is false because the fragment manager adds the returned root itself.
        val binding = DataBindingUtil.inflate<FragmentOrderContentBinding>(
            inflater,
            R.layout.fragment_order_content,
            container,
            false,
        )
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in layout expressions would not update the
        // views; the view lifecycle stops those updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The synthetic toolbar property resolves only after the view exists, and the toolbar is
        // wired to the nav controller before configureToolbar applies its further setup.
        val toolbar = toolbar
        toolbar.setupWithNavController(findNavController())
        configureToolbar(toolbar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        orderContentSwipeRefresh.setOnRefreshListener { viewModel.loadOrderContent(true) }

        // Each observer is tied to the view lifecycle, so no callbacks reach this fragment after
        // onDestroyView, and a recreated view registers fresh ones.
        viewModel.orderContent.observe(viewLifecycleOwner, OrderContentObserver(this))

        viewModel.state.observe(viewLifecycleOwner, StateObserver(this))

        viewModel.actionResult.observe(viewLifecycleOwner, ActionResultObserver(this))

        cancelOrderButton.setOnClickListener {
            // submitListener is assigned after show() inside the same apply block; show() only
            // commits a fragment transaction, so the listener is set before the user can press
            // confirm.
            CancelPurchaseDialog().apply {
                show(requireFragmentManager(), "CancelPurchaseDialog")
                submitListener = {
                    sendOrderEvent("Да,_отменить_при_отмене_заказа")
                    viewModel.cancelOrder()
                }
            }
        }
    }

    // Reports the event for a delivery order and for an eSIM order, whichever info the order has.
    private fun sendOrderEvent(event: String) {
        // The two checks are independent: an order carrying both infos fires both events, while a
        // null value or an empty data list fires neither.
        if (viewModel.orderContent.value?.data?.firstOrNull()?.deliveryInfo != null) {
            analytics.trackDeliveryOrderEvent(event)
        }
        if (viewModel.orderContent.value?.data?.firstOrNull()?.esimInfo != null) {
            analytics.trackGartaDexEvent(event)
        }
    }
}
