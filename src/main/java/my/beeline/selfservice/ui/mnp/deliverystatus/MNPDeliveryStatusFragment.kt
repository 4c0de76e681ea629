/*
 * Shows the delivery status of a number-port order and lets the user refresh it, validate the SIM
 * or cancel the order. The fragment inflates the binding and hands it the order-info view model.
 * Once the view exists, it observes three results and routes button clicks to the view model. Each
 * result handler acts only on its terminal statuses: it shows data or errors, logs analytics,
 * moves to the confirmation screen or closes the activity, and ignores any other status.
 */
package my.beeline.selfservice.ui.mnp.deliverystatus

import app.analytics3.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.ui.setupWithNavController
import my.beeline.hub.feature.partners.impl.webview.navController
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.entity.number.DeliveryStatus
import my.beeline.selfservice.ui.buynumber.deliverystatus.BaseDeliveryStatusFragment
import my.beeline.selfservice.ui.mnp.onlinesim.MNPOrderInfoViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MNPDeliveryStatusFragment : BaseDeliveryStatusFragment(), View.OnClickListener {

    /**
     * Koin builds the view model lazily, on first access, passing a bundle whose delivery_Status
     * flag is true. In this fragment, first access happens when onCreateView assigns the binding.
     */
    private val viewModel: MNPOrderInfoViewModel by viewModel {
        parametersOf(createArgs())
    }

    private val selfServiceAnalytics: AnalyticsTracker by inject()
    private fun createArgs(): Bundle {
        return Bundle().apply {
            putBoolean("delivery_Status", true)
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            orderInfo().observe(viewLifecycleOwner, ::handleOrderInfo)
            cancelPurchaseResult().observe(viewLifecycleOwner, ::handleCancelPurchaseResult)
            validateSimResult().observe(viewLifecycleOwner, ::handleSimValidation)
        }
    }

    private fun handleSimValidation(result: Result<*>) {
        // Statuses other than the two handled here, such as loading, are ignored.
        when (result?.status) {
            Status.ERROR -> showError(getExceptionMessage(result.error))
            Status.MESSAGE_SCREEN -> {
                selfServiceAnalytics.portDelivery("Продолжить_при_вводе_номера_сим")
                // The status screen is popped before navigating, so going back from the
                // confirmation screen does not return here. The message screen is passed as a
                // parcelable under screenContent.
                navController().popBackStack()
                navController().navigate(
                    R.id.byNumberConfirmationFragment,
                    Bundle().apply {
                        putParcelable("screenContent", result.messageScreen)
                    }
                )
            }
            else -> Unit
        }
    }

    internal fun handleCancelPurchaseResult(result: Result<*>) {
        when (result?.status) {
            Status.SUCCESS -> {
                // A successful cancellation closes the whole activity, not just this fragment.
                requireActivity().finish()
            }
            Status.ERROR -> showError(getExceptionMessage(result.error))
            else -> Unit
        }
    }

    internal fun handleOrderInfo(result: Result<*>) {
        when (result?.status) {
            Status.SUCCESS -> {
                selfServiceAnalytics.portDelivery("Успешное_отображение_статуса_доставки")
                // The payload is cast to a nullable DeliveryStatus, so a null payload reaches
                // showInfo as null.
                showInfo(result.data as DeliveryStatus?)
            }
            Status.ERROR -> {
                // If there is no error or no message, the logged failureReason is empty. The text
                // shown to the user comes separately from getExceptionMessage.
                val errorMessage = result.error?.message.orEmpty()
                selfServiceAnalytics.portDelivery(
                    eventName = "Неуспешное_отображение_статуса_доставки",
                    parameters = arrayListOf(Pair("failureReason", errorMessage))
                )
                // A retry re-requests the status, and its result comes back through this same
                // observer.
                showErrorWithRetry(
                    message = getExceptionMessage(result.error),
                    onRetry = { viewModel.getDeliveryStatus() }
                )
            }
            else -> Unit
        }
    }

    override fun onClick(v: View?) {
        // Views are matched against the binding's views. The refresh button reloads the status, the
        // SIM button validates the SIM, and the cancel button cancels the order.
        when (v) {
            binding.refreshStatusButton -> {
                selfServiceAnalytics.portDelivery("Обновить_статус")
                viewModel.getDeliveryStatus()
            }
            binding.enterImsiBlock.changeSimButton -> {
                viewModel.validateSim()
            }
            binding.cancelButton -> {
                viewModel.cancelOrder()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned here, before onViewCreated and onResume use it. Its lifecycle
        // owner is the view's, so bound LiveData stops updating when the view is destroyed.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delivery_status, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the toolbar is re-linked to the nav controller each time
        // the fragment returns to the foreground.
        binding.toolbarBlock.simpleToolbar.apply {
            setupWithNavController(navController())
            showToolbarBackIcon(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they are registered only once the view
        // exists and are removed when it is destroyed.
        observeViewModel()
        with(binding) {
            refreshStatusButton.setOnClickListener(this@MNPDeliveryStatusFragment)
            enterImsiBlock.changeSimButton.setOnClickListener(this@MNPDeliveryStatusFragment)
            cancelButton.setOnClickListener(this@MNPDeliveryStatusFragment)
        }
    }
}
