/*
 * Drives the OTP confirmation step of a payment. A caller sets serviceFormData and serviceType
 * before the view is created, and onCreateView copies them into ConfirmViewModel fields for
 * display. A typed or SMS-resolved code is then posted to the view model's otp or smsCode. Results
 * come back through LiveData observers that show or hide progress, re-enable the code field,
 * navigate onward or show a toast. flagPending links the payment-state, confirm and pending-check
 * observers and decides whether a pending check repeats.
 */
package confirm

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.velvivia.api.VelviViaApi
import app.binding2.AbstractOtpBinding
import app.beeline.bridge.DynamicItemAdapter
import app.phone.PaymentFormatter
import kotlinx.coroutines.launch
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData
import my.beeline.hub.data.models.custom.Status
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import otp.OtpCompletionListener
import app.lifecycle3.ErrorReporter
import my.beeline.hub.analytics.ServiceConfirmDorteDorAnalytics as ConfirmOtpScreen
import app.screens3.PaymentsEvent
import app.screens3.ScreenNavigator
import settings2.SettingsHelper
import app.callbacks2.UtilityHelpers
import verification.resolve.CodeResolver

class CustomServiceConfirmFragment : Fragment(), OtpCompletionListener {

    val analytics by inject<ErrorReporter>()
    val viewModel by viewModel<ConfirmViewModel>()
    val navigator by inject<ScreenNavigator>()
    val paymentFlow by inject<ConfirmOtpScreen>()
    val configProvider by inject<VelviViaApi>()
    internal val smsRetriever by inject<CodeResolver>()

    /**
     * Must be assigned before onCreateView. If it or serviceType is null, the summary fields stay
     * unset and no dynamic list is built.
     */
    var serviceFormData: ServiceFormData? = null
    var serviceType: String? = null
    var otpCode = ""
    /**
     * Set true when the payment state reports success and cleared when confirmation succeeds.
     * While it is true, each successful pending result triggers another pending check.
     */
    var flagPending = false

    lateinit var binding: AbstractOtpBinding

    override fun onOtpEntered(otp: String?) {
        // A null code returns early and keeps the previous otpCode.
        otpCode = otp ?: return
        // Only a six-character code passes. For example, "12345" shows the empty-code toast and
        // leaves the field enabled.
        if (otpCode.isEmpty() || otpCode.length != 6) {
            Toast.makeText(context, getString(R.string.message_empty_code), Toast.LENGTH_LONG)
                .show()
        } else {
            // Disabling the field blocks a second submission, and only an error from the payment
            // result re-enables it.
            binding.otpView.isEnabled = false
            UtilityHelpers.postWrappedValue(otpCode, viewModel.otp)
            paymentFlow.reportEvent(
                PaymentsEvent.CONFIRMATION_ENTER_CODE.id,
                mapOf("service" to (serviceFormData?.serviceName.orEmpty()))
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1102 with result 2001, 2002 or 2003 hands that same result code to the host
        // activity with an empty Intent and finishes it; any other pair is ignored.
        when {
            (requestCode == 1102 && resultCode == 2001) -> {
                activity?.setResult(resultCode, Intent())
                activity?.finish()
            }
            (requestCode == 1102 && resultCode == 2002) -> {
                activity?.setResult(resultCode, Intent())
                activity?.finish()
            }
            (requestCode == 1102 && resultCode == 2003) -> {
                activity?.setResult(resultCode, Intent())
                activity?.finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.custom_service_confirmation, container, false)
        // The view model receives the API and a context on every view creation, before its fields
        // are filled or observed.
        viewModel.payApi = configProvider
        viewModel.context = requireContext()

        val formData = serviceFormData
        val type = serviceType
        if (formData != null && type != null) {
            // Amount and commission are shown raw with the tenge sign, while the total goes
            // through PaymentFormatter first.
            viewModel.amount.set("${formData.amount} ₸")
            viewModel.recipientId.set(formData.recepientId)
            val operatorId = formData.operatorModel.id
            // For type sim2sim_service the operator's name is shown; for any other type the
            // service name is shown.
            viewModel.serviceName.set(
                when(type) {
                    "sim2sim_service" -> formData.operatorModel.name
                    else -> formData.serviceName
                }
            )
            viewModel.commission.set("${formData.commission} ₸")
            val total = PaymentFormatter.formatAmount(formData.totalSum)
            viewModel.totalSum.set("$total ₸")
            viewModel.serviceFormData = formData
            viewModel.senderPhone.set(PaymentFormatter.formatRussianPhone(viewModel.profile.phoneNumber))
            viewModel.recipientDisplay.set(formData.recepientDisplay)
        }

        binding.item = viewModel

        serviceFormData?.let { data ->
            data.dynamicFields?.let {
                binding.list.run {
                    // The list is for display only. Nested scrolling is off so it moves with the
                    // outer page, and TouchInterceptor consumes every touch aimed at its rows.
                    isNestedScrollingEnabled = false
                    layoutManager = LinearLayoutManager(
                        this@CustomServiceConfirmFragment.context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    addOnItemTouchListener(TouchInterceptor())
                    adapter = DynamicItemAdapter(it)
                }

            }
        }

        binding.otpView.setOtpCompletionListener(this)

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are registered again on each onCreateView.
        viewModel.confirmResult.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Clearing the flag ends the pending-check loop once confirmation has
                    // succeeded.
                    flagPending = false
                    findNavController().navigate(R.id.beeline_pay_confirm_next)
                }
                // Errors only reach the reporter; the user sees no message here.
                Status.ERROR -> analytics.sendQueries(it.message)
                else -> {}
            }
        }

        viewModel.resendResult.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    Toast.makeText(requireContext(), "Отправлено повторно", Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }

        viewModel.favoriteResult.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Only a true payload acts; a false or null success is ignored.
                    if (it.data == true) {
                        setHomescreenFavoriteMFS(
                            serviceFormData?.serviceId,
                            serviceFormData?.recepientDisplayView,
                            serviceFormData?.serviceImage
                        )
                    }
                }
                else -> {}
            }
        }

        viewModel.repeatResult.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data == true) {
                        addNewBillRepeatRequest()
                    }
                }
                else -> {}
            }
        }

        viewModel.paymentState.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> flagPending = true
                // The progress indicator stays up until an SMS error, a payment success or error,
                // or a pending-check outcome hides it.
                Status.LOADING -> showProgress(500)
                else -> {}
            }
        }

        viewModel.smsCode.observe(viewLifecycleOwner) {
            when (it.status) {
                // The resolved code is appended to whatever is already typed rather than replacing
                // it.
                Status.SUCCESS -> binding.otpView.text?.append(it.data)
                Status.ERROR -> hideProgress()
                else -> {}
            }
        }

        viewModel.paymentResult.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    findNavController().navigate(R.id.beeline_pay_confirm_success)
                }
                Status.ERROR -> {
                    hideProgress()
                    Toast.makeText(context, getString(R.string.status_incorrect_code), Toast.LENGTH_LONG).show()
                    // Re-enables the field that onOtpEntered disabled, so the user can retry.
                    binding.otpView.isEnabled = true
                }
                else -> {}
            }
        }

        viewModel.pendingResult.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // With the flag set, a fresh pending request is built and checked again, so
                    // polling continues until confirmation clears the flag or an error arrives.
                    // Without the flag, the progress is hidden and a retry toast is shown.
                    if(flagPending) {
                        viewModel.pendingRequest = getCheckPendingRequest()
                        viewModel.pendingCheck()
                    } else {
                        hideProgress()
                        Toast.makeText(context, "Оплата не получена, повторите попытку", Toast.LENGTH_LONG).show()
                    }
                }
                Status.ERROR -> {
                    hideProgress()
                    Toast.makeText(context, "Оплата не получена, повторите попытку", Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }

        viewModel.commissionResult.observe(viewLifecycleOwner) {
            when (it.status) {
                // Passes the fragment's root view to the commission reporter.
                Status.SUCCESS -> analytics.sendCommission(view!!)
                else -> {}
            }
        }

        binding.secondaryButton.setOnClickListener {
            // SIM-to-SIM requests carry the recipient id and the device's eSIM flag, while card
            // and bill requests send an empty map. ALL_SERVICE and any other type do nothing.
            when(serviceType) {
                UseCaseContract.SIM2SIM_SERVICE -> navigator.request(mapOf(
                    SN.F_CODE_PHONE_NUMBER to viewModel.recipientId.get(),
                    SN.F_ESIM to SettingsHelper.isEsim(requireContext())
                ))
                UseCaseContract.CARD_SERVICE -> navigator.request(mapOf())
                UseCaseContract.BILL_SERVICE -> navigator.request(mapOf())
                UseCaseContract.ALL_SERVICE -> {}
            }
        }

        binding.primaryButton.setOnClickListener {
            // Unlike onOtpEntered, any non-empty text is posted without a length check, and the
            // field stays enabled.
            if(binding.otpView.text?.isNotEmpty() == true) {
                UtilityHelpers.postWrappedValue(binding.otpView.text.toString(), viewModel.otp)
                paymentFlow.reportEvent(
                    PaymentsEvent.CONFIRMATION_ENTER_CODE.id,
                    mapOf("service" to (serviceFormData?.serviceName.orEmpty()))
                )
                UtilityHelpers.hideKeyboard(requireView())
            }
        }

        // Runs in the fragment's lifecycleScope rather than the view's. A found code goes to
        // smsCode, whose observer appends it to the OTP field, and any other result is dropped.
        lifecycleScope.launch {
            when(val r = smsRetriever.resolveCode()) {
                is CodeResolver.CodeResult.Found -> {
                    UtilityHelpers.postWrappedValue(r.code, viewModel.smsCode)
                }
                else -> {}
            }
        }

        // Screen tracking fires each time the view is created.
        paymentFlow.trackScreen()

        return binding.root
    }

}
