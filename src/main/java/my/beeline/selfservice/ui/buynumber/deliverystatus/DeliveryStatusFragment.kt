/*
 * Shows the delivery status of a number-purchase order and lets the user refresh it, re-validate
 * the SIM or cancel the order. A Koin view model exposes three LiveData results, which the
 * fragment observes for as long as its view lives. Each button click calls into the view model,
 * and the outcome comes back through one of those observers. Successful results render the status,
 * close the activity or open a message screen. Errors show a message, with a retry offered only
 * for the status load, and analytics events are logged along the way.
 */
package my.beeline.selfservice.ui.buynumber.deliverystatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI

import app.analytics3.AnalyticsTracker as SelfServiceAnalytics

import kz.brivarix.odp.R

import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.entity.number.DeliveryStatus
import my.beeline.selfservice.ui.buynumber.onlinesim.NumberPurchaseOrderInfoViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DeliveryStatusFragment : BaseDeliveryStatusFragment(), View.OnClickListener {
    /**
     * The view model receives a Bundle with delivery_Status set to true; what that flag changes is
     * decided inside the view model.
     */
    private val viewModel: NumberPurchaseOrderInfoViewModel by viewModel {
        parametersOf( Bundle().apply { putBoolean("delivery_Status", true) } )
    }

    private val selfServiceAnalytics by inject<SelfServiceAnalytics> (mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is inherited from the base class and must be assigned here, because
        // onViewCreated, onResume and onClick all dereference it.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_delivery_status,
            container, false
        )
        binding.setViewModel(viewModel)
        // Giving the binding the view's lifecycle owner lets layout expressions observe the view
        // model's LiveData and stop when the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val toolbar = binding.toolbarBlock.simpleToolbar
        // The toolbar is linked to the nav controller, and the base class's showToolbarBackIcon
        // then adjusts the back icon.
        NavigationUI.setupWithNavController(toolbar, NavHostFragment.findNavController(this))
        showToolbarBackIcon(toolbar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        binding.refreshStatusButton.setOnClickListener(this)
        binding.enterImsiBlock.changeSimButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
    }

    private fun observeViewModel() {
        // Observers use viewLifecycleOwner, so they detach with the view; statuses that no handler
        // matches fall into the empty else branches.
        viewModel.orderInfo().observe(viewLifecycleOwner) { result: Result<*>? ->
            handleOrderInfoResult(
                result
            )
        }
        viewModel.cancelPurchaseResult().observe(viewLifecycleOwner) { result: Result<*>? ->
            handleCancelPurchaseResult(
                result
            )
        }
        viewModel.validateSimResult().observe(viewLifecycleOwner) { result: Result<*>? ->
            handleValidateSimResult(
                result
            )
        }
    }

    private fun handleOrderInfoResult(result: Result<*>?) {
        // A null result gives a null status and falls through to else with no effect.
        when(result?.status){
            Status.SUCCESS -> {
                selfServiceAnalytics.buyNumber("Успешное_отображение_статуса_доставки")
                // The cast is to a nullable type, so missing data reaches showInfo as null instead
                // of throwing.
                showInfo(result.data as DeliveryStatus?)
            }
            Status.ERROR -> {
                selfServiceAnalytics.buyNumber(
                    "Неуспешное_отображение_статуса_доставки",
                    arrayListOf(Pair("failureReason", result.error?.message ?: ""))
                )
                // Retry requests the status again, and its result arrives through the orderInfo
                // observer into this same method.
                showErrorWithRetry(getExceptionMessage(result.error), onRetry = {
                    viewModel.getDeliveryStatus()
                })
            }
            else -> {}
        }
    }

    private fun handleCancelPurchaseResult(result: Result<*>?) {
        when(result?.status){
            // A successful cancel closes the whole hosting activity, not only this fragment.
            Status.SUCCESS -> requireActivity().finish()
            Status.ERROR -> showError(getExceptionMessage(result.error))
            else -> {}
        }
    }

    private fun handleValidateSimResult(result: Result<*>?) {
        when(result?.status){
            Status.MESSAGE_SCREEN -> {
                selfServiceAnalytics.buyNumber("Продолжить_при_вводе_номера_сим")
                // This fragment is popped before navigating, so Back from the message screen does
                // not return to the stale status.
                NavHostFragment.findNavController(this).popBackStack()
                NavHostFragment.findNavController(this).navigate(
                    R.id.messageFragment,
                    Bundle().apply { putParcelable("screenContent", result.messageScreen) }
                )
            }
            Status.ERROR -> showError(getExceptionMessage(result.error))
            else -> {}
        }
    }

    /**
     * Views are matched by identity against the binding's buttons, and any other view is ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.refreshStatusButton -> {
                selfServiceAnalytics.buyNumber("Обновить_статус")
                viewModel.getDeliveryStatus()
            }
            binding.enterImsiBlock.changeSimButton -> viewModel.validateSim()
            binding.cancelButton -> viewModel.cancelOrder()
        }
    }
}
