/*
 * Shows a refreshable list of order items from CSAOrderContentViewModel and turns that view
 * model's cancel and payment results into navigation. The system back key, the toolbar arrow and
 * the cancel button all open the same confirmation dialog, and confirming it calls cancelOrderV2.
 * Its outcome reaches cancelStatus, which drives the full-screen loader and finishes the host
 * activity on success. onCreateView must assign the binding before onViewCreated wires listeners
 * and observers to it.
 */
package my.beeline.selfservice.ui.new_.welrenor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import logging.AppLogger
import app.phone.observeLifecycle
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentOrderContentV2Binding
import my.beeline.selfservice.entity.OrderContent
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.firstPageUrl
import my.beeline.selfservice.hasAnyContent
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.buynumber.adapters.HeaderAdapter
import my.beeline.selfservice.ui.buynumber.adapters.OrderContentAdapter
import my.beeline.selfservice.ui.buynumber.ordercontent.CancelPurchaseDialog
import my.beeline.selfservice.ui.changesim.authorized.ordercontent.CSAOrderContentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CSAOrderContentFragmentOld : BaseFragment() {

    private val viewModel: CSAOrderContentViewModel by viewModel()

    private var binding: FragmentOrderContentV2Binding by observeLifecycle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle and created enabled, so while the fragment is started,
        // system back always opens the cancel dialog instead of popping the screen.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showCancelDialog()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets the binding's view model and view lifecycle owner so the layout's bound expressions
        // follow this view's lifecycle.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_content_v2, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A pull passes true to getOrderContent, and the result comes back through the
        // orderContent observer.
        binding.orderContentSwipeRefresh.setOnRefreshListener { viewModel.getOrderContent(true) }
        binding.toolbar.apply {
            setNavigationOnClickListener { showCancelDialog() }
            showToolbarBackIcon(this)
        }
        observeViewModel()
        collectCancelStatus()
        binding.cancelOrderButton.setOnClickListener {
            showCancelDialog()
        }
    }

    /**
     * The scope belongs to the view lifecycle, so collection is paused below STARTED and cancelled
     * when the view is destroyed.
     */
    private fun collectCancelStatus() = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        viewModel.cancelStatus.collect {
            when(it.status) {
                Status.SUCCESS -> {
                    binding.mainLoaderFL.isVisible = false
                    requireActivity().finish()
                }
                Status.ERROR -> {
                    binding.mainLoaderFL.isVisible = false
                    // Retrying repeats the cancel request directly, without showing the
                    // confirmation dialog again.
                    showErrorWithRetry(getExceptionMessage(it.error),
                        onRetry = {
                            viewModel.cancelOrderV2()
                        },
                        onCancel = {
                            goBack()
                        },
                        true)
                }
                Status.LOADING -> binding.mainLoaderFL.isVisible = true
                else -> {

                }
            }
        }
    }

    private fun observeViewModel() {
        // show message screen / error or proceed to the next screen
        viewModel.orderContent().observe(viewLifecycleOwner, Observer { result ->
            // refreshing indicator follows the loading state
            binding.orderContentSwipeRefresh.isRefreshing = result?.status == Status.LOADING
            when (result?.status) {
                // Null data becomes an empty list, so the header still appears with no item rows.
                Status.SUCCESS -> setupAdapter(result.data ?: emptyList())
                Status.ERROR -> showErrorWithRetry(getExceptionMessage(result.error),
                    onRetry = { viewModel.getOrderContent(true) }, onCancel = {
                        goBack()
                    },
                    false)
                else -> {}
            }
        })

        viewModel.paymentResult().observe(viewLifecycleOwner, Observer { result ->
            when (result?.status) {
                Status.ERROR -> showError(getExceptionMessage(result.error))
                Status.MESSAGE_SCREEN -> {
                    binding.mainLoaderFL.isVisible = false
                    // LiveData replays its last value to a new observer, so resetting it stops a
                    // recreated view from navigating to the message screen a second time.
                    viewModel.paymentResult(Result.empty())
                    findNavController().popBackStack() // remove this screen from the back stack
                    findNavController().navigate(
                        2131362858,
                        Bundle().apply { putParcelable("screenContent", result.messageScreen) }
                    )
                }
                else -> {}
            }
        })

        viewModel.cancelPurchaseResult().observe(viewLifecycleOwner, Observer { result ->
            when (result?.status) {
                Status.SUCCESS -> requireActivity().finish()
                Status.ERROR -> showError(getExceptionMessage(result.error))
                else -> {}
            }
        })

        // Runs in the view lifecycle scope, so this collection stops together with the one in
        // collectCancelStatus.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.paymentResultV2.collect {
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.mainLoaderFL.isVisible = false
                        it.data?.let { data ->
                            val url = data.firstPageUrl()

                            // Example: if firstPageUrl yields a non-empty URL that the navigation
                            // graph has a deep link for, navigation goes by URI and return@collect
                            // skips only the rest of this emission. An empty URL, no content or no
                            // matching deep link falls through to the fixed destination below.
                            if (data.hasAnyContent() && url.isNotEmpty()){
                                val canHandle = findNavController().graph.hasDeepLink(url.toUri())
                                if (canHandle) {
                                    findNavController().navigate(url.toUri())
                                    return@collect
                                }
                            }
                            // The whole payment data is passed as the "screenContent" parcelable,
                            // the same key used for the message screen above.
                            findNavController().navigate(
                                2131362381,
                                Bundle().apply { putParcelable("screenContent", data) }
                            )
                        }
                    }
                    // Errors here are only logged; the loader is not hidden in this branch.
                    Status.ERROR -> AppLogger.d("Kat4XLogV2: ${it.error?.message}")
                    else -> {}
                }
            }
        }
    }

    private fun setupAdapter(list: List<OrderContent>) {
        // Each successful load replaces the layout manager and both adapters, so a pull-to-refresh
        // rebuilds the list from scratch.
        binding.orderContentRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        val headerAdapter = HeaderAdapter(getString(2132018031))
        val adapter = OrderContentAdapter().apply {
            submitList(list)
        }
        // ConcatAdapter shows the header adapter's rows first, then the order items in list order.
        binding.orderContentRecyclerView.adapter = ConcatAdapter(headerAdapter, adapter)
    }

    private fun showCancelDialog() {
        // Each call creates a new dialog under a fixed tag in the child fragment manager, and the
        // yes listener is attached to that instance right after show is called.
        CancelPurchaseDialog().apply {
            show(
                childFragmentManager,
                "CancelPurchaseDialog"
            )
            setOnYesClickListener {
                viewModel.cancelOrderV2()
            }
        }
    }
}
