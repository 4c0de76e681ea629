/*
 * Shows an order's contents as a list under a header, with swipe-to-refresh, a confirmed order
 * cancel, and navigation driven by a payment result. The view model exposes three LiveData streams
 * of Result. Each is observed with the view lifecycle and handled by its status. Order content
 * either rebuilds the list or shows an error with retry. A message-screen payment result moves to
 * another screen. A successful cancel closes the activity.
 */
package my.beeline.selfservice.ui.changesim.authorized.ordercontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import utils.autoCleared
import androidx.navigation.fragment.findNavController
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentOrderContentV2Binding
import my.beeline.selfservice.entity.OrderContent
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.buynumber.adapters.HeaderAdapter
import my.beeline.selfservice.ui.buynumber.adapters.OrderContentAdapter
import my.beeline.selfservice.ui.buynumber.ordercontent.CancelPurchaseDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class CSAOrderContentFragment : BaseFragment() {

    private val viewModel by viewModel<CSAOrderContentViewModel>()
    private var binding: FragmentOrderContentV2Binding by autoCleared()

    /**
     * The toolbar is wired here rather than in onCreateView, and it is redone on every resume.
     */
    override fun onResume() {
        super.onResume()
        val toolbar = binding.toolbar
        toolbar.setupWithNavController(findNavController())
        showToolbarBackIcon(toolbar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_content_v2, container, false)
        binding.viewModel = viewModel
        // The layout binds to the view model, so its LiveData expressions refresh only with the
        // view lifecycle as owner.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.orderContentSwipeRefresh.setOnRefreshListener {
            // This is the same reload call that the error dialog's retry uses.
            viewModel.getOrderContent(true)
        }

        observeViewModel()

        binding.cancelOrderButton.setOnClickListener {
            CancelPurchaseDialog().also { dialog ->
                dialog.show(childFragmentManager, "CancelPurchaseDialog")
                // A new dialog is built on each tap, and cancelOrder runs only when the user
                // confirms.
                dialog.setOnYesClickListener {
                    viewModel.cancelOrder()
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.orderContent().observe(viewLifecycleOwner) { result ->

            binding.orderContentSwipeRefresh.isRefreshing = result?.status == Status.LOADING

            when (result?.status) {

                Status.SUCCESS -> {
                    // Null data becomes an empty list, so the old rows are cleared rather than
                    // kept.
                    setupAdapter(result.data ?: listOf())
                }

                Status.ERROR -> {
                    showErrorWithRetry(
                        getExceptionMessage(result.error),
                        { viewModel.getOrderContent(true) },
                        { goBack() },
                        false
                    )
                }

                else -> {}
            }
        }

        viewModel.paymentResult().observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                Status.MESSAGE_SCREEN -> {
                    // The result is reset first because LiveData redelivers its last value to new
                    // observers, which would repeat this navigation.
                    viewModel.paymentResult(Result.empty())
                    // This screen is popped before navigating, so going back from the target skips
                    // it.
                    findNavController().popBackStack()
                    findNavController().navigate(
                        R.id.BeelineSimPreviewFirstStepFragment,
                        Bundle().apply { putParcelable("screenContent", result.messageScreen) }
                    )
                }
                Status.ERROR -> {
                    showError(getExceptionMessage(result.error))
                }
                else -> {}
            }

        }

        viewModel.cancelPurchaseResult().observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                // A successful cancel finishes the whole activity, not just this fragment.
                Status.SUCCESS -> requireActivity().finish()
                Status.ERROR -> showError(getExceptionMessage(result.error))
                else -> {}
            }
        }

    }

    private fun setupAdapter(orderContentList: List<OrderContent>) {

        // The layout manager and adapters are rebuilt on every success, so a refresh replaces all
        // rows.
        binding.orderContentRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        val header = HeaderAdapter(
            getString(R.string.sim_settings_purchase_type)
        )

        val content = OrderContentAdapter().also {
            it.submitList(orderContentList)
        }

        // ConcatAdapter puts the single header row above the order rows.
        binding.orderContentRecyclerView.adapter = ConcatAdapter(header, content)
    }
}
