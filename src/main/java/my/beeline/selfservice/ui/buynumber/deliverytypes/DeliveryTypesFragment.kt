/*
 * Shows the delivery options for a number purchase and records the user's choice. The view model
 * starts loading the options when it is created. This fragment observes two streams from it: one
 * feeds the list and the swipe-refresh spinner, and the other tracks the save request behind a
 * progress overlay. Tapping an item logs an analytics event and asks for the type to be saved. A
 * message-screen result from that save then opens the message fragment.
 */
package my.beeline.selfservice.ui.buynumber.deliverytypes

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import my.beeline.selfservice.analytics.NumberPurchaseAnalytics
import kz.brivarix.odp.R
import my.beeline.selfservice.entity.DeliveryType
import my.beeline.selfservice.entity.Status
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class DeliveryTypesFragment : BaseDeliveryTypesFragment() {
    private val viewModel: DeliveryTypesViewModel by viewModel()

    private val numberPurchaseAnalytics: NumberPurchaseAnalytics by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh passes true, taking the same reload path as the retry button in the
        // error dialog.
        binding.deliveryTypesSwipeRefresh.setOnRefreshListener { viewModel.getDeliveryTypes(true) }

        observeViewModel()

        // The analytics event carries the chosen type under the key type and is sent before the
        // save request starts.
        setOnAdapterItemClickListener { deliveryType: DeliveryType ->
            numberPurchaseAnalytics.numberPurchaseDeliveryType(
                Bundle().apply { putString("type", deliveryType.simDeliveryType) }
            )

            viewModel.saveSelectedDeliveryType(deliveryType = deliveryType.simDeliveryType)
        }
    }

    private fun observeViewModel() {
        viewModel.deliveryTypes().observe(viewLifecycleOwner) { data ->
            binding.deliveryTypesSwipeRefresh.isRefreshing = data?.status == Status.LOADING
            when (data?.status) {
                // A success with null data still builds the adapter, using an empty list.
                Status.SUCCESS -> setupAdapter(data.data ?: emptyList())
                Status.ERROR -> {
                    showErrorWithRetry(
                        getExceptionMessage(data.error),
                        onRetry = { viewModel.getDeliveryTypes(true) },
                        onCancel = { goBack() },
                    )
                }
                else -> {}
            }
        }

        viewModel.saveSelectedDeliveryTypeResult().observe(viewLifecycleOwner) { data ->
            binding.progressView.isVisible = data.status == Status.LOADING
            when (data.status) {
                Status.MESSAGE_SCREEN -> {
                    viewModel.setSaveSelectedDeliveryTypeResult(null)

                    findNavController().navigate(
                        R.id.messageFragment,
                        Bundle().apply {
                            // The message screen from the save response is passed as a parcelable
                            // under the key screenContent.
                            putParcelable("screenContent", data.messageScreen)
                        }
                    )
                }
                // A failed save shows a plain error with no retry, so the user can tap an item
                // again.
                Status.ERROR -> showError(getExceptionMessage(data.error))
                else -> {}
            }
        }
    }
}
