/*
 * Shows the items of a number purchase order in a list and lets the user refresh, pay for or
 * cancel the order. The fragment binds its layout to OrderContentV2ViewModel and observes three
 * results from it: order content, payment result and cancellation result. Order content drives the
 * refresh spinner, the payment switch, the list and the analytics event name. A payment message
 * navigates away to a message screen, and a successful cancellation finishes the host activity.
 */
package my.beeline.selfservice.ui.buynumber.ordercontent

import app.analytics3.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.phone.observeLifecycle
import androidx.navigation.fragment.findNavController
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentOrderContentV2Binding
import my.beeline.selfservice.entity.OrderContent
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status.ERROR
import my.beeline.selfservice.entity.Status.LOADING
import my.beeline.selfservice.entity.Status.MESSAGE_SCREEN
import my.beeline.selfservice.entity.Status.SUCCESS
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.buynumber.adapters.HeaderAdapter
import my.beeline.selfservice.ui.buynumber.adapters.OrderContentAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderContentV2Fragment : BaseFragment() {
    private val viewModel: OrderContentV2ViewModel by viewModel()
    private val selfServiceAnalytics by inject<AnalyticsTracker>()
    /**
     * Assigned in onCreateView and read by every later callback, so it must not be used before
     * onCreateView has run.
     */
    private var binding: FragmentOrderContentV2Binding by observeLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_content_v2, container, false)
        binding.viewModel = viewModel
        // Makes LiveData expressions in the layout follow the view's lifetime rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        binding.toolbar.apply {
            // Runs on every resume, so the toolbar is wired to the nav controller again each time
            // the fragment returns to the foreground.
            NavigationUI.setupWithNavController(this, findNavController())
            showToolbarBackIcon(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.orderContentSwipeRefresh.setOnRefreshListener { onRefreshRequested() }
        observeViewModel()
        binding.cancelOrderButton.setOnClickListener {
            showCancelPurchaseDialog(it)
        }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.orderContent().observe(viewLifecycleOwner, Observer { onOrderContentChanged(it) })
        viewModel.paymentResult().observe(viewLifecycleOwner, Observer { handleMessageResult(it) })
        viewModel.cancelPurchaseResult()
            .observe(viewLifecycleOwner, Observer { onCancelPurchaseResult(it) })
    }

    private fun onOrderContentChanged(result: Result<List<OrderContent>>?) {
        // The spinner stays on only while the status is LOADING; any other status, or a null
        // result, stops it.
        binding.orderContentSwipeRefresh.isRefreshing = result?.status == LOADING
        when (result?.status) {
            SUCCESS -> {
                // Shown only when the first order item has pricePlanInfo; an empty list hides it.
                binding.paymentSwitchParent.visibility = if (result?.data?.firstOrNull()?.pricePlanInfo != null) {
                    VISIBLE
                } else {
                    GONE

                }
                setupAdapter(result?.data ?: listOf())
                // Reads the view model's current value rather than result. If the first item has
                // both deliveryInfo and esimInfo, the esim name is set last and wins.
                viewModel.orderContent().value?.data?.firstOrNull()?.deliveryInfo?.let {
                    viewModel.setEventName("delivery_tariff_payment_pay")
                }
                viewModel.orderContent().value?.data?.firstOrNull()?.esimInfo?.let {
                    viewModel.setEventName("esim_tariff_payment_pay")
                }
            }
            ERROR -> {
                showErrorWithRetry(
                    getExceptionMessage(result?.error),
                    { onRetryRequested() },
                    { onGoBackRequested() },
                    false
                )
            }
            else -> Unit
        }
    }

    private fun onRetryRequested() {
        viewModel.getOrderContent(true)
    }

    private fun onGoBackRequested() {
        goBack()
    }

    private fun handleMessageResult(result: Result<*>?) {
        when (result?.status) {
            ERROR -> {
                showError(getExceptionMessage(result?.error))
            }
            MESSAGE_SCREEN -> {
                // Clearing the result before navigating stops a re-attached observer from
                // receiving the replayed MESSAGE_SCREEN and navigating a second time.
                viewModel.paymentResult(Result.empty())
                Bundle().apply {
                    putParcelable("screenContent", result?.messageScreen)
                    // This screen is popped first, so going back from the message screen skips
                    // this order screen.
                    findNavController().popBackStack()
                    findNavController().navigate(R.id.payment_message_fragment, this)
                }
            }
            else -> Unit
        }
    }

    private fun onCancelPurchaseResult(result: Result<*>?) {
        when (result?.status) {
            // A successful cancellation closes the whole host activity, not just this fragment.
            SUCCESS -> requireActivity().finish()
            ERROR -> showError(getExceptionMessage(result?.error))
            else -> Unit
        }
    }

    private fun onRefreshRequested() {
        viewModel.getOrderContent(true)
    }

    private fun showCancelPurchaseDialog(view: View) {
        // Dialog confirmation is the only way cancelOrder is reached from this screen.
        CancelPurchaseDialog().apply {
            show(childFragmentManager, "CancelPurchaseDialog")
            setOnYesClickListener { onCancelPurchaseConfirmed() }
        }
    }

    private fun onCancelPurchaseConfirmed() {
        sendAnalyticsEvent("Да,_отменить_при_отмене_заказа")
        viewModel.cancelOrder()
    }

    private fun sendAnalyticsEvent(eventName: String) {
        // For a delivery order the event goes through sendEvent, and for an esim order through
        // buyEsim. An item with both sends both, and an item with neither sends nothing.
        viewModel.orderContent().value?.data?.firstOrNull()?.deliveryInfo?.let {

            selfServiceAnalytics.sendEvent(eventName, ArrayList())

        }
        viewModel.orderContent().value?.data?.firstOrNull()?.esimInfo?.let {
            selfServiceAnalytics.buyEsim(eventName)
        }

    }

    private fun setupAdapter(list: List<OrderContent>) {
        // Called on each SUCCESS, so the layout manager and both adapters are rebuilt on every
        // refresh. The header always comes before the order items.
        binding.orderContentRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        val headerAdapter = HeaderAdapter(getString(R.string.order_content_header))
        val orderContentAdapter = OrderContentAdapter()
        orderContentAdapter.submitList(list)

        binding.orderContentRecyclerView.adapter = ConcatAdapter(headerAdapter, orderContentAdapter)
    }
}
