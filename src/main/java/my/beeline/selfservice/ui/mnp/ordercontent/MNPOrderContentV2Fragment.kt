/*
 * Shows an order's content for a number port, reloads it on swipe, and lets the user cancel the
 * order after a confirmation dialog. onCreateView inflates the binding, then onViewCreated wires
 * the refresh and cancel handlers and subscribes to three view-model LiveData streams. Each result
 * handler acts on SUCCESS, ERROR or MESSAGE_SCREEN and ignores every other status. Loaded content
 * fills a header-plus-list adapter, a message-screen payment result navigates away, and a
 * successful cancel finishes the activity.
 */
package my.beeline.selfservice.ui.mnp.ordercontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics3.AnalyticsTracker
import app.phone.observeLifecycle
import my.beeline.hub.feature.partners.impl.webview.navController
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentOrderContentV2Binding
import my.beeline.selfservice.entity.OrderContent
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.buynumber.adapters.HeaderAdapter
import my.beeline.selfservice.ui.buynumber.adapters.OrderContentAdapter
import my.beeline.selfservice.ui.buynumber.ordercontent.CancelPurchaseDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.navigation.ui.setupWithNavController

class MNPOrderContentV2Fragment : BaseFragment() {
    private val viewModel: MNPOrderContentV2ViewModel by viewModel()
    private val selfServiceAnalytics: AnalyticsTracker by inject()

    private var binding by observeLifecycle<FragmentOrderContentV2Binding>()

    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed,
        // matching the binding's lifetime.
        viewModel.orderContent().observe(viewLifecycleOwner, ::onOrderContentResult)
        viewModel.paymentResult().observe(viewLifecycleOwner, ::onPaymentResult)
        viewModel.cancelPurchaseResult().observe(viewLifecycleOwner, ::onCancelPurchaseResult)
    }

    private fun onOrderContentResult(result: Result<List<OrderContent>>?) {
        // The spinner shows only while the status is LOADING; a null result clears it.
        binding.orderContentSwipeRefresh.isRefreshing = result?.status == Status.LOADING

        when (result?.status) {
            Status.SUCCESS -> setupAdapter(result.data.orEmpty())
            // On error the user can retry with a forced reload or leave the screen; the last
            // argument is passed as false.
            Status.ERROR -> showErrorWithRetry(getExceptionMessage(result.error), ::retryLoadOrderContent, ::goBackFromError, false)
            else -> return
        }
    }

    private fun retryLoadOrderContent() =
            viewModel.getOrderContent(true)

    private fun goBackFromError() =
            goBack()

    private fun onPaymentResult(result: Result<*>?) {
        when (result?.status) {
            Status.ERROR -> showError(getExceptionMessage(result.error))
            Status.MESSAGE_SCREEN -> {
                // Resetting the stream before navigating means a value replayed to a later
                // observer is no longer this message screen.
                viewModel.paymentResult(Result.empty())
                // Popping this screen first makes the message screen take its place on the back
                // stack.
                navController().navigateUp()
                navController().navigate(
                        R.id.messageScreenFragment,
                        Bundle().apply { putParcelable("screenContent", result.messageScreen) }
                )
            }
            else -> return
        }
    }

    private fun onCancelPurchaseResult(result: Result<*>?) {
        when (result?.status) {
            // A successful cancel closes the whole hosting activity, not just this fragment.
            Status.SUCCESS -> requireActivity().finish()
            Status.ERROR -> showError(getExceptionMessage(result.error))
            else -> return
        }
    }

    private fun reloadOrderContent() =
            viewModel.getOrderContent(true)

    private fun onCancelOrderConfirmed() {
        sendAnalyticsEvent("Да,_отменить_при_отмене_заказа")
        viewModel.cancelOrder()
    }

    private fun onCancelButtonClick(view: View) {
        // The listener only runs when the user confirms, which sends analytics and then requests
        // the cancel.
        CancelPurchaseDialog().apply {
            show(childFragmentManager, "CancelPurchaseDialog")
            setOnYesClickListener { onCancelOrderConfirmed() }
        }
    }


    // Tracks the event once for a delivered SIM and once for an eSIM order
    private fun sendAnalyticsEvent(eventName: String) {
        // Reads the cached order content, so nothing is sent if no content has loaded. If the
        // first item has both deliveryInfo and esimInfo, the same event fires twice.
        val deliveryInfo = viewModel.orderContent().value?.data?.firstOrNull()?.deliveryInfo
        if (deliveryInfo != null) {
            selfServiceAnalytics.portOnlineSim(eventName)
        }
        val eSimInfo = viewModel.orderContent().value?.data?.firstOrNull()?.esimInfo
        if (eSimInfo != null) {
            selfServiceAnalytics.portOnlineSim(eventName)
        }
    }


    private fun setupAdapter(list: List<OrderContent>) {
        binding.orderContentRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // A fresh adapter pair is built on every SUCCESS, so the header always comes first and
            // a reload replaces the whole list.
            adapter = ConcatAdapter(
                    HeaderAdapter(getString(R.string.buy_sim)),
                    OrderContentAdapter().apply { submitList(list) }
            )
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderContentV2Binding.inflate(inflater, container, false)
        // The layout reads the view model directly, and the lifecycle owner lets its LiveData
        // bindings update.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.toolbar.apply {
            // This runs on each resume, so the toolbar navigation and back icon are applied again
            // whenever the user returns to the screen.
            setupWithNavController(navController())
            showToolbarBackIcon(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.orderContentSwipeRefresh.setOnRefreshListener(::reloadOrderContent)
        observeViewModel()
        binding.cancelOrderButton.setOnClickListener {
            onCancelButtonClick(it)
        }
    }
}
