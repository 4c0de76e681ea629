/*
 * Shows an MNP order's content screen backed by OrderContentViewModel. The data-bound layout is
 * inflated first, then onViewCreated attaches observers for the content, comment and cancellation
 * LiveData and wires swipe-to-refresh to a reload. onStart connects the toolbar to the navigation
 * controller. The cancel button opens CancelPurchaseDialog, and confirming it logs an event
 * through the injected EventTracker before the view model deletes the order.
 */
package my.beeline.selfservice.ui.mnp.ordercontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import core.app.main.resources.databinding.FragmentOrderContentBinding
import core.app.shared.analytics.EventTracker
import my.beeline.selfservice.ui.BaseFragment
import core.app.shared.ui.mnp.dialog.CancelPurchaseDialog
import core.app.shared.ui.mobile.order.OrderCancellationObserver
import core.app.shared.ui.mobile.order.OrderCommentObserver
import core.app.shared.ui.mobile.order.OrderContentObserver
import core.app.shared.ui.mobile.order.OrderContentViewModel

import kz.brivarix.odp.selfservice.R

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MNPOrderContentFragment : BaseFragment() {

    private val viewModel: OrderContentViewModel by viewModel()
    /**
     * Only showCancelNotice uses this tracker.
     */
    private val cache: EventTracker by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentOrderContentBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_order_content, container, false)
        binding.viewModel = viewModel
        // Uses the view's lifecycle, not the fragment's, so binding updates stop once the view is
        // destroyed while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onCreateView has returned the root, so requireView does not throw
        // here.
        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        val controller = findNavController()
        NavigationUI.setupWithNavController(toolbar, controller)
        this.toolbar(toolbar)
    }

    // Logs the event for an order with delivery and again for an order with an eSIM
    private fun showCancelNotice(text: String) {
        // Only the first order in the list is checked. A null value or null data skips tracking,
        // and so does an empty list.
        if (viewModel.orderContent.value?.data?.firstOrNull()?.deliveryInfo != null) {
            cache.track(text)
        }
        if (viewModel.orderContent.value?.data?.firstOrNull()?.esimInfo != null) {
            cache.track(text)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val srOrderContent = requireView().findViewById<SwipeRefreshLayout>(R.id.orderContentSwipeRefresh)
        srOrderContent.setOnRefreshListener { viewModel.loadOrderContent(true) }
        // Observers bound to viewLifecycleOwner are removed with the view, so recreating the view
        // does not stack duplicate observers.
        viewModel.orderContent.observe(viewLifecycleOwner, OrderContentObserver(this))
        viewModel.orderComment.observe(viewLifecycleOwner, OrderCommentObserver(this))
        viewModel.orderCancellation.observe(viewLifecycleOwner, OrderCancellationObserver(this))
        val btnCancel = requireView().findViewById<TextView>(R.id.cancelOrderButton)
        btnCancel.setOnClickListener {
            val cancelDialog = CancelPurchaseDialog()
            cancelDialog.show(
                parentFragmentManager,
                "CancelPurchaseDialog"
            )
            // Setting the listener after show() still works because show() commits the dialog
            // transaction asynchronously, so the user cannot confirm first.
            cancelDialog.cancelListener = fun () {
                showCancelNotice("Да,_отменить_при_отмене_заказа")
                // Tracking runs first, so showCancelNotice reads the order content before the
                // deletion can change it.
                this.viewModel.deleteOrderOperator()
            }
        }
    }
}
