/*
 * Confirms a service or SIM-to-SIM payment. onCreate reads the form data and flags from the
 * arguments, and onCreateView copies them into ServiceFormViewModel's observable fields and
 * subscribes to its LiveData events. Purchase initiation either starts an OTP countdown or emits
 * an empty code. A completed six-character OTP is posted to otpEvent, and the payment Resource is
 * mapped into the view model's response or error events. onCreate must run before onCreateView,
 * because data and serviceType are lateinit and are read there.
 */
package servicepayment

import analytics.OtpAnalytics
import analytics.OtpEvent
import analytics.ServiceEvent
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.velvivia.api.VelviViaApi
import app.callbacks3.CallbackFunction
import app.address.ActionAdapter
import app.di.modules.ErrorObserverFunction
import app.lifecycle3.ErrorReporter
import app.phone.PaymentFormatter
import app.analytics3.AnalyticsTracker
import app.screens3.ConfirmOtpScreen
import app.screens3.CustomEventAnalytics
import app.screens3.PaymentsEvent
import app.screens3.Sim2SimEvent
import my.beeline.hub.network.DorteDorApiException
import kotlinx.coroutines.launch
import livedata.postWrappedValue
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData
import my.beeline.hub.data.models.velviVia.mfs.PurchaseInitiationResponse
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import app.flow.FlowUtils
import app.phone.TransferResult
import app.binding2.FragmentServiceFormBinding
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import org.koin.androidx.viewmodel.ext.android.viewModel
import otp.OtpCompletionListener
import verification.resolve.CodeResolver

class ServiceFormFragment : Fragment(), OtpCompletionListener {
    /**
     * Holds the last code received from otpView, including codes that were rejected for length.
     */
    private var otp: String = ""
    /**
     * Set in onCreateView from formData.serviceType == "SIM2SIM". It decides whether the Sim2Sim
     * analytics events are sent.
     */
    var isSim2Sim: Boolean = false
    /**
     * Becomes true only in onVerifiedEvent and is never reset here.
     */
    var isVerified: Boolean = false
    lateinit var data: ServiceFormData
    lateinit var binding: FragmentServiceFormBinding
    val viewModel: ServiceFormViewModel by viewModel()

    internal val sessionViewModel by inject<CustomEventAnalytics>()
    private val paymentViewModel by inject<ConfirmOtpScreen>()
    private val confirmViewModel by inject<AnalyticsTracker>()
    private val operatorSelection by inject<VelviViaApi>()
    private val transportViewModel by inject<ErrorReporter>()
    private val configViewModel by inject<CodeResolver>()

    var fromFavorite = false
    lateinit var serviceType: String
    var skipValidation = false

    /**
     * Acts only for requestCode 1102 with resultCode 2001, 2002 or 2003. Each of these forwards
     * that same resultCode with an empty Intent and finishes the host. For example, (1102, 2002)
     * gives activity result 2002, while (1102, 0) does nothing beyond super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Pass the payment outcome back to the host activity and close it
        if (requestCode == 1102 && resultCode == 2001) {
            val result = Intent()
            activity?.setResult(resultCode, result)
            activity?.finish()
        } else if (requestCode == 1102 && resultCode == 2002) {
            val result = Intent()
            activity?.setResult(resultCode, result)
            activity?.finish()
        } else if (requestCode == 1102 && resultCode == 2003) {
            val result = Intent()
            activity?.setResult(resultCode, result)
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws NullPointerException if the argument is absent, so callers must always
        // supply ARGS_SIM2SIM_DATA and ARGS_SERVICE_TYPE.
        data = requireArguments().getParcelable("ARGS_SIM2SIM_DATA")!!
        fromFavorite = requireArguments().getBoolean("ARGS_SERVICE_FROM_FAVORITE")
        serviceType = requireArguments().getString("ARGS_SERVICE_TYPE")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_form, container, false)
        // Local copies are needed because inside viewModel.apply, this.formData names the view
        // model property and the bare formData names this local.
        val formData = data
        val type = serviceType
        viewModel.apply {
            payApi = operatorSelection
            context = requireContext()
            // Amounts are shown as raw values with a tenge sign, so an amount of 500 displays as
            // "500 ₸". Only totalSum goes through PaymentFormatter.
            amountText.set("${formData.amount} ₸")
            recipientId.set(formData.recepientId)
            operatorId = formData.operatorModel.id
            serviceTitle.set(
                if (type == "sim2sim_service") formData.operatorModel.name else formData.serviceName
            )
            commissionText.set("${formData.commission} ₸")
            totalSumText.set("${PaymentFormatter.formatAmount(formData.totalSum)} ₸")
            this.formData = formData
            phoneText.set(PaymentFormatter.formatRussianPhone(viewModel.session.phoneNumber))
            recipientDisplay.set(formData.recepientDisplay)
        }
        // This flag comes from the parcelled form data, while the title and labels come from the
        // serviceType argument.
        isSim2Sim = formData.serviceType == "SIM2SIM"
        binding.viewModel = viewModel
        binding.apply {
            totalLabel.text = String.format("%s:", getString(R.string.buy_number_total))
            serviceLabel.text = String.format(
                "%s:",
                if (type == "dynamic_service") getString(R.string.account_number_label) else getString(R.string.recipient)
            )
            recipientLabel.text = String.format("%s:", getString(R.string.p2p_phone_recipient_title))
            amountLabel.text = String.format("%s:", getString(R.string.amount))
            commissionLabel.text = String.format("%s:", getString(R.string.commission_label))
            // Registering the fragment here is what routes entered codes to onOtpCompleted.
            otpView.setOtpCompletionListener(this@ServiceFormFragment)
        }

        // All observers use viewLifecycleOwner, so they detach when the view is destroyed and are
        // registered again on the next onCreateView.
        viewModel.eventState.observe(viewLifecycleOwner) { event: Event<Unit> -> onVerifiedEvent(event) }
        viewModel.adapterEvent.observe(viewLifecycleOwner, ActionAdapter(20, this))
        viewModel.broadcastEvent.observe(viewLifecycleOwner, ErrorObserverFunction(23, this))
        viewModel.navigationEvent.observe(viewLifecycleOwner, CallbackFunction(19, this))
        // ExceptionHandler is looked up from Koin on each event rather than held in a field.
        viewModel.actionEvent.observe(viewLifecycleOwner) { event: Event<ErrorType> -> event.getContentIfNotHandled()?.let { get<ExceptionHandler>().handleErrorType(requireContext(), it) } }
        // If the container is not visible, the message is consumed and discarded.
        viewModel.callbackEvent.observe(viewLifecycleOwner) { event: Event<String> -> event.getContentIfNotHandled()?.let { if (binding.container.visibility == View.VISIBLE) binding.messageText.text = it } }
        // An unhandled result event clears otpView.
        viewModel.resultEvent.observe(viewLifecycleOwner) { event -> if (event.getContentIfNotHandled() != null) binding.otpView.setText("") }
        viewModel.dispatchEvent.observe(viewLifecycleOwner) { resource: Resource<PurchaseInitiationResponse> -> onPurchaseInitiation(resource) }
        viewModel.fragmentEvent.observe(viewLifecycleOwner) { any: Any? -> onPaymentResult(any) }

        binding.nextButton.setOnClickListener { onResendClick() }
        binding.qrScanButton.setOnClickListener { onConfirmClick() }

        // This coroutine is scoped to the fragment's lifecycle, not the view's, so it survives
        // view recreation.
        lifecycleScope.launch(block = ChangePasswordViewModel(this, null))

        // Navigation to confirmScreenName happens every time the view is created.
        paymentViewModel.apply {
            val target = confirmScreenName
            navigator.navigate(target)
        }

        return binding.root
    }

    // Resource status drives the payment result (the fragment event).
    fun onPaymentResult(any: Any?) {
        // A value that is not a Resource throws ClassCastException.
        val resource = any as Resource<*>
        val analytics = sessionViewModel

        when (resource.status) {
            Status.SUCCESS -> {
                viewModel.onSuccess()
                with(viewModel) {
                    two.status = true
                    two.date = getCurrentDateTimeBillingNormalized()
                    // On success, the shared response object two gets status true, a date and the
                    // paymentId as its transaction id, and is then posted once.
                    two.transactionId = paymentId.toString()
                    _responseLiveData.postValue(Event(two))
                }

                if (isSim2Sim) CustomEventAnalytics.trackEventWithoutParams(
                    analytics, Sim2SimEvent.OTP_SUCCESS.id
                )
            }
            Status.ERROR -> {
                // An ERROR with a null exception only calls onError and the Sim2Sim tracking.
                viewModel.onError()
                resource.exception?.let {
                    with(viewModel) {
                        two.date = getCurrentDateTimeBillingNormalized()
                        when (it) {
                            is DorteDorApiException -> {
                                val apiError = it.apiError
                                // A null apiError makes the when subject null, so it falls to the
                                // else branch and, with no userMessage, to the generic not-paid
                                // string.
                                when (apiError?.exceptionCode) {
                                    "INVALID_OTP" -> {
                                        // The INVALID_OTP case posts an incorrect-code result plus
                                        // an Event on repository, and it does not touch the
                                        // response object's status or message.
                                        eight.postValue(
                                            Event(TransferResult.INCORRECT_SMS_CODE)
                                        )
                                          repository.postValue(Event(Unit))
                                    }
                                    else -> {
                                        if (apiError?.userMessage != null) {
                                            two.status = false
                                            two.message = apiError.userMessage!!
                                            _responseLiveData.postValue(Event(two))
                                        } else {
                                            two.status = false
                                            two.message = context.getString(R.string.service_payment_not_paid)
                                            _responseLiveData.postValue(Event(two))
                                        }
                                    }
                                }
                            }
                            else -> eight.postValue(Event(TransferResult.GENERIC_ERROR))
                        }
                    }
                }

                if (isSim2Sim) CustomEventAnalytics.trackEventWithoutParams(
                    analytics, Sim2SimEvent.OTP_ERROR.id
                )
            }
            Status.LOADING -> {
                viewModel.onLoading()
            }
        }
    }

    fun onConfirmClick() {
        // needsConfirmation selects the event: submitEvent when no confirmation is needed,
        // otherwise confirmationEvent.
        if (!viewModel.needsConfirmation) {
            viewModel.submitEvent.postValue(Event(Unit))
        } else {
            viewModel.confirmationEvent.postValue(Event(Unit))
        }
        if (isSim2Sim) {
            sessionViewModel.trackEvent(Sim2SimEvent.CONFIRM_CLICK.id, mapOf("operator" to data.operatorModel.name, "value" to data.amount))
        }
    }

    fun onResendClick() {
        // resendRequested is set before resendEvent is posted, so observers of the event already
        // see the flag.
        viewModel.resendRequested.set(true)
        viewModel.resendEvent.postValue(Event(Unit))
        if (isOtpMode) {
            OtpAnalytics.trackEvent(otpAnalytics, OtpEvent.OTP_RESEND.id)
        } else {
            val serviceName = serviceArgs.serviceName
            serviceAnalytics.logEvent(
                ServiceEvent.CONFIRMATION_RESEND_CODE.id,
                mapOf("service" to serviceName)
            )
        }
    }

    fun onVerifiedEvent(event: Event<Unit>) {
        // Acts only when getContentIfNotHandled returns content. It then hides the form and
        // loader, shows the verified layout and navigates to viewModel.serviceCode.
        if (event.getContentIfNotHandled() != null) {
            binding.formLayout.setVisibility(View.GONE)
            binding.verifiedLayout.setVisibility(View.VISIBLE)
            binding.loadingLayout.setVisibility(View.GONE)
            isVerified = true
            val serviceCode = viewModel.serviceCode
            viewModel.navigator.navigate(serviceCode)
        }
    }

    // Handles the purchase initiation: starts OTP confirmation or reports an error
    fun onPurchaseInitiation(resource: Resource<PurchaseInitiationResponse>) {
        when (resource.status) { Status.LOADING -> viewModel.onLoading()
                Status.SUCCESS -> {
                    viewModel.onLoaded()
                    // A successful Resource with null data only calls onLoaded.
                    val data = resource.data
                    if (data != null) {
                        viewModel.purchaseInitiated = true
                        viewModel.purchaseId = data.id
                        if (data.confirmationMode == "OTP") {
                            viewModel.showOtpEvent.postValue( Event(Unit))
                            // The previous timer is cancelled before a new one starts, so a second
                            // OTP initiation does not leave two countdowns running.
                            viewModel.countDownTimer?.cancel()
                            viewModel.timerFinished.set(false)
                            val duration = viewModel.timerDuration
                            viewModel.countDownTimer = OtpCountDownTimer(viewModel, duration).start()
                        } else if (data.confirmationMode == "NONE") {
                            // "NONE" needs no code, so an empty string is emitted into otpCodeFlow
                            // in place of user input. Any other mode is posted as GENERIC_ERROR.
                            FlowUtils.emit("", viewModel.otpCodeFlow)
                        } else viewModel.errorEvent.postValue(Event(TransferResult.GENERIC_ERROR))
                    }
                }
                Status.ERROR -> {
                    viewModel.onFailed()
                    val exception = resource.exception
                    // Errors without an exception are not reported.
                    if (exception != null) transportViewModel.reportThrowable(requireContext(), exception, false)
                }
            }
    }

    override fun onOtpCompleted(otpCode: String?) {
        // A null code is ignored, and otp keeps its previous value.
        if (otpCode == null) {
            return
        }
        otp = otpCode
        // Only a six-character confirmation code is submitted
        if (otp.isEmpty() || otp.length != 6) {
            // For example, "12345" only shows the toast, while "123456" disables otpView, posts
            // the code and tracks CONFIRMATION_ENTER_CODE.
            Toast.makeText(context, getString(R.string.otp_incorrect_code), Toast.LENGTH_LONG).show()
            return
        }
        // The view is disabled before posting, so the code cannot be changed while it is being
        // submitted.
        binding.otpView.isEnabled = false
        postWrappedValue(otp, viewModel.otpEvent)
        val paymentVM = paymentViewModel
        val serviceName = data.serviceName
        paymentVM.track(
            PaymentsEvent.CONFIRMATION_ENTER_CODE.id,
            mapOf("service" to serviceName)
        )
    }
}
