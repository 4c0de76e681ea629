/*
 * Runs the confirmation step of a service payment, first showing the details from the form data it
 * receives, then an entry field for a one-time code. onCreate must read the arguments before
 * onCreateView passes them to the view model and binds the layout. The view model's LiveData
 * results drive the screen: a successful SMS request reveals the code field, and a six-digit code
 * is sent to purchaseConfirm. Success opens a status activity, and some of its result codes are
 * passed up to the host activity, which then closes. Codes arriving by SMS fill the field only
 * once isOtpVisible is set.
 */
package my.beeline.hub.ui.beeline_pay_services.confirm

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import my.beeline.hub.R
import my.beeline.hub.analytics.DorteDorFavoriteServiceAnalytics
import my.beeline.hub.analytics.PaymentServicesMetricEnums
import my.beeline.hub.analytics.ServiceConfirmDorteDorAnalytics
import my.beeline.hub.analytics.Sim2SimAnalytics
import my.beeline.hub.analytics.Sim2SimMetricEnums
import my.beeline.hub.data.models.beeline_pay.mfs.PurchaseInitiationResponse
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.databinding.FragmentServiceConfirmDortedorBinding
import my.beeline.hub.libraries.otp.OnOtpCompletionListener
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.sms.SmsCodeRetrieverService
import my.beeline.hub.ui.beeline_pay_services.status.ServiceStatusVelviViaActivity
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the code field's completion listener, so onOtpCompleted runs when the user finishes
 * typing a code.
 */
class ServiceConfirmVelviViaFragment : BaseFragment(), OnOtpCompletionListener {

    companion object {

        /**
         * Stores the three values under the file-level keys, and onCreate reads them back with the
         * same keys, so the fragment should be built here.
         */
        fun getNewInstance(
            data: ServiceFormData,
            serviceType: String,
            isFavorite: Boolean
        ): ServiceConfirmVelviViaFragment = ServiceConfirmVelviViaFragment().apply {
            arguments = Bundle()
                .apply {
                    putParcelable(ARGS_SIM2SIM_DATA, data)
                    putString(ARGS_SERVICE_TYPE, serviceType)
                    putBoolean(ARGS_SERVICE_FROM_FAVORITE, isFavorite)
                }
        }
    }

    /**
     * Read from the arguments; it only decides whether the favorite-payment analytics event is
     * sent in showStatus.
     */
    var isFavoriteService = false
    lateinit var serviceType: String
    lateinit var data: ServiceFormData
    private lateinit var binding: FragmentServiceConfirmDortedorBinding

    private val viewModel: ServiceConfirmVelviViaViewModel by viewModel()
    private val api: DorteDorAPI by inject()
    private val sim2SimAnalytics: Sim2SimAnalytics by inject()
    private val serviceConfirmAnalytics: ServiceConfirmDorteDorAnalytics by inject()
    private val dorteDorFavoriteServiceRenameAnalytics: DorteDorFavoriteServiceAnalytics by inject()
    private val exceptionHandler: ExceptionHandler by inject()

    /**
     * Set in onCreateView; when true, extra SIM-to-SIM analytics events are sent and showStatus
     * skips the general success events.
     */
    var isSim2Sim = false
    var smsCode = ""
    /**
     * Shared between showOTP, the success-request observer and the SMS listener; codes received
     * while it is false are dropped.
     */
    var isOtpVisible = false
    private val smsCodeRetrieverService: SmsCodeRetrieverService by inject()

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the status screen's request is handled, and only result codes 2001, 2002 and 2003
        // are passed on unchanged with an empty intent. Any other result leaves this screen open.
        when {
            requestCode == REQUEST_CODE_DOCUMENT_IMAGE && resultCode == 2001 -> {
                val intent = Intent()
                activity?.setResult(resultCode, intent)
                activity?.finish()
            }
            requestCode == REQUEST_CODE_DOCUMENT_IMAGE && resultCode == 2002 -> {
                val intent = Intent()
                activity?.setResult(resultCode, intent)
                activity?.finish()
            }
            requestCode == REQUEST_CODE_DOCUMENT_IMAGE && resultCode == 2003 -> {
                val intent = Intent()
                activity?.setResult(resultCode, intent)
                activity?.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `!!` throws if the fragment was created without the data or type argument.
        data = requireArguments().getParcelable(ARGS_SIM2SIM_DATA)!!
        isFavoriteService = requireArguments().getBoolean(ARGS_SERVICE_FROM_FAVORITE)
        serviceType = requireArguments().getString(ARGS_SERVICE_TYPE)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate<FragmentServiceConfirmDortedorBinding>(
            inflater,
            R.layout.fragment_service_confirm_dortedor,
            container,
            false,
        )
        // These are assigned before init so they are already set when init runs.
        viewModel.api = api
        viewModel.context = requireContext()
        viewModel.init(
            data,
            serviceType,
        )
        // This uses the form data's own serviceType field, not the serviceType argument.
        isSim2Sim = data.serviceType == "SIM2SIM"
        binding.apply {
            setViewModel(this@ServiceConfirmVelviViaFragment.viewModel)
            // Each label gets a trailing colon, so a "Commission" string becomes "Commission:".
            tvCommissionLabel.text = String.format("%s:", getString(R.string.commission))
            tvOperatorLabel.text = String.format(
                "%s:",
                if (serviceType.equals("dynamic_service")) {
                    getString(R.string.service)
                } else {
                    getString(R.string.operator)
                }
            )
            tvReceiverLabel.text = String.format("%s:", getString(R.string.recepient))
            tvSumLabel.text = String.format("%s:", getString(R.string.amount))
            tvCommentLabel.text = String.format("%s:", getString(R.string.comment))
            otpView.setOtpCompletionListener(this@ServiceConfirmVelviViaFragment)
        }

        viewModel.successSmsRequest.observe(
            viewLifecycleOwner,
            {
                // Clears any code left from an earlier attempt before the field is shown again.
                binding.otpView.text = null
                isOtpVisible = true
                showOTP()
            }
        )
        viewModel.successPaymentConfirm.observe(
            viewLifecycleOwner,
            {
                // The status screen receives viewModel.historyData, not the event's content; the
                // event only gates whether the screen opens.
                if (it.getContentIfNotHandled() != null) showStatus(viewModel.historyData)
            }
        )
        // Both success paths show the same status screen.
        viewModel.successPayment.observe(
            viewLifecycleOwner,
            {
                it.getContentIfNotHandled()?.let { result -> showStatus(result) }
            }
        )
        viewModel.onError.observe(
            viewLifecycleOwner,
            {
                // Re-enables the field that onOtpCompleted disabled, so the user can enter the
                // code again.
                binding.otpView.setEnabled(true)
                // The error event is reported for every service; SIM-to-SIM payments also get
                // their own error event.
                serviceConfirmAnalytics.reportEvent(PaymentServicesMetricEnums.PAYMENTS_ERROR.id, mapOf("service" to data.serviceName))
                if (isSim2Sim) {
                    sim2SimAnalytics.reportEvent(Sim2SimMetricEnums.ERROR.id)
                }
            }
        )
        viewModel.onErrorWithType.observe(
            viewLifecycleOwner,
            {
                binding.otpView.setEnabled(true)
            }
        )
        viewModel.onOtpParseSuccess.observe(
            viewLifecycleOwner,
            {
                it.getContentIfNotHandled()?.let { code -> binding.otpView.setOtp(code) }
            }
        )
        viewModel.clearOtpField.observe(
            viewLifecycleOwner,
            {
                binding.otpView.text = null
            }
        )
        viewModel.resourceInitPurchase.observe(
            viewLifecycleOwner,
            { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        viewModel.handleLoading()
                    }
                    Status.SUCCESS -> {
                        viewModel.handleSuccess()
                        // A SUCCESS resource must carry a PurchaseInitiationResponse, because this
                        // cast throws otherwise.
                        viewModel.handlePurchaseInit(resource.data as PurchaseInitiationResponse)
                    }
                    Status.ERROR -> {
                        viewModel.handleError()
                        // Only errors that carry an exception reach the handler; an error without
                        // one just resets the view model's state.
                        resource.exception?.let {
                            exceptionHandler.handle(requireContext(), it)
                        } ?: Unit
                    }
                }
            }
        )
        viewModel.resourceConfirmPurchase.observe(
            viewLifecycleOwner,
            { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        viewModel.handleLoading()
                    }
                    Status.SUCCESS -> {
                        viewModel.handleSuccess()
                        viewModel.handlePurchaseConfirm()
                    }
                    Status.ERROR -> {
                        viewModel.handleError()
                        // A wrong code keeps the code entry; other server errors end on the status
                        // screen with the server's message.
                        resource.exception?.let {
                            // This overload receives the exception after the plain handleError
                            // above.
                            viewModel.handleError(it)
                        } ?: Unit
                    }
                }
            }
        )
        binding.btnResend.setOnClickListener {
            viewModel.onResendClick()
            if (isSim2Sim) {
                sim2SimAnalytics.reportEvent(Sim2SimMetricEnums.OTP_RESEND.id)
            }
        }
        binding.btnContinue.setOnClickListener {
            viewModel.onContinueBtnClicked()
            if (isSim2Sim) {
                sim2SimAnalytics.reportEvent(Sim2SimMetricEnums.CONFIRM_CLICK.id)
            }
        }

        // Puts a code received by SMS into the OTP field while it is shown
        lifecycleScope.launch {
            // Null emissions are skipped.
            smsCodeRetrieverService.startListening().collect {
                // Null emissions return from this element only, and the flow keeps being
                // collected.
                it ?: return@collect

                // A code that arrives before the code step is shown is not kept for later.
                if (isOtpVisible) {
                    smsCode = it

                    binding.otpView.setOtp(smsCode)
                }
            }
        }

        // Reported each time the view is created, so the view being recreated counts again.
        serviceConfirmAnalytics.reportConfirmScreen()

        return binding.root
    }

    override fun onOtpCompleted(otp: String?) {
        // A null code is ignored without a message.
        otp ?: return
        smsCode = otp
        // The code must be exactly six characters, so "12345" shows the toast and returns with the
        // field still enabled.
        if (smsCode.isEmpty() || smsCode.length != 6) {
            Toast.makeText(context, getString(R.string.sms_code_6_digits_error), Toast.LENGTH_LONG)
                .show()
            return
        }
        // Disabling the field blocks a second submission until an error observer enables it again.
        binding.otpView.setEnabled(false)
        viewModel.purchaseConfirm(smsCode)
        serviceConfirmAnalytics.onOtpEntered(data.serviceName)
    }

    /** Opens the payment's status screen; its result comes back under request 1102. */
    private fun showStatus(result: ServiceFormData) {
        // The result data travels under "INTENT_SIM2SIM_DATA", and the request code ties the reply
        // to onActivityResult.
        startActivityForResult(
            Intent(requireContext(), ServiceStatusVelviViaActivity::class.java).putExtra("INTENT_SIM2SIM_DATA", result),
            REQUEST_CODE_DOCUMENT_IMAGE,
        )
        // The favorite event is sent only for non-SIM-to-SIM payments that started from a
        // favorite.
        if (!isSim2Sim) {
            serviceConfirmAnalytics.successScreen(data.serviceName)
            if (isFavoriteService) {
                dorteDorFavoriteServiceRenameAnalytics.onPaySuccessFavorite(data.serviceName)
            }
        }
    }

    /**
     * Swaps the continue button and the confirmation details for the code field, and sets
     * isOtpVisible so callers outside the observer also enable SMS filling.
     */
    fun showOTP() {
        binding.btnContinue.visibility = View.GONE
        binding.otpLayout.visibility = View.VISIBLE
        binding.confirmationLayout.visibility = View.GONE
        isOtpVisible = true

        serviceConfirmAnalytics.reportOtpScreen()
    }
}

/**
 * getNewInstance and onCreate share these keys, so renaming one key changes both sides together.
 */
private const val ARGS_SIM2SIM_DATA = "ARGS_SIM2SIM_DATA"
private const val ARGS_SERVICE_TYPE = "ARGS_SERVICE_TYPE"
private const val ARGS_SERVICE_FROM_FAVORITE = "ARGS_SERVICE_FROM_FAVORITE"
/**
 * Both startActivityForResult and onActivityResult use this value, so results from any other
 * request fall through the when.
 */
private const val REQUEST_CODE_DOCUMENT_IMAGE = 1102
