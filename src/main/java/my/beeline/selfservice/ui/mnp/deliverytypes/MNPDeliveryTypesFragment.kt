/*
 * Shows the delivery options for porting a number and handles the user's choice. The fragment
 * observes two LiveData streams from its view model. The delivery-type list drives the
 * swipe-refresh spinner, the adapter or a retry dialog. The save result drives the progress view
 * and, once a message screen arrives, navigation to the finish screen. Tapping an item records its
 * title for analytics and asks the view model to save its sim delivery type.
 */
package my.beeline.selfservice.ui.mnp.deliverytypes

import app.analytics3.AnalyticsTracker as SelfServiceAnalytics
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.DeliveryType
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.buynumber.deliverytypes.BaseDeliveryTypesFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MNPDeliveryTypesFragment : BaseDeliveryTypesFragment() {

    private val viewModel: MNPDeliveryTypesViewModel by viewModel()
    private val selfServiceAnalytics: SelfServiceAnalytics by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // A pull-down calls refreshDeliveryTypes, which reloads with the refresh flag set to
            // true.
            deliveryTypesSwipeRefresh.setOnRefreshListener { refreshDeliveryTypes() }
        }

        observeViewModel()

        // This runs on every view creation, so the event is logged again whenever the view is
        // rebuilt.
        selfServiceAnalytics.portNumber(SCREEN_NAME)

        setOnAdapterItemClickListener {
            selfServiceAnalytics.deliveryType = it.title
            viewModel.saveSelectedDeliveryType(it.simDeliveryType)
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Both observers are bound to viewLifecycleOwner, so they stop with the view and are
            // registered again when it is recreated.
            deliveryTypes().observe(viewLifecycleOwner, Observer(::handleDeliveryTypesResult))
            saveSelectedDeliveryTypeResult().observe(viewLifecycleOwner, Observer(::handleSaveResult))
        }
    }

    private fun handleSaveResult(it: Result<MessageScreen>) {
        // The progress view is shown only while loading; every other status hides it.
        binding.progressView.isVisible = it.status == Status.LOADING
        when (it.status) {
            Status.MESSAGE_SCREEN -> {
                viewModel.setSaveSelectedDeliveryTypeResult(null)
                // The message screen is passed to the finish destination under the "screenContent"
                // key.
                val args = Bundle().apply { putParcelable("screenContent", it.messageScreen) }
                findNavController().navigate(R.id.action_MNPDeliveryTypesFragment_to_MNPFinishFragment, args)
            }
            Status.ERROR -> showError(getExceptionMessage(it.error))
            else -> {
            }
        }
    }

    private fun handleDeliveryTypesResult(result: Result<List<DeliveryType>>?) {
        // A null result has a null status, so the spinner stops and the when below falls through
        // to else.
        binding.deliveryTypesSwipeRefresh.isRefreshing = result?.status == Status.LOADING
        when (result?.status) {
            // A success with null data shows an empty list.
            Status.SUCCESS -> setupAdapter(result?.data ?: emptyList())
            Status.ERROR -> {
                // The first action retries with the refresh flag set to true; the second leaves
                // the screen through goBack.
                showErrorWithRetry(
                    getExceptionMessage(result?.error),
                    { viewModel::getDeliveryTypes.invoke(true) },
                    ::goBack
                )
            }
            else -> {
            }
        }
    }

    internal fun refreshDeliveryTypes() {
        viewModel.getDeliveryTypes(true)
    }

    companion object {
        private const val SCREEN_NAME = "Успешная_идентификация"
    }
}
