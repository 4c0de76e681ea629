/*
 * Runs a payment confirmation screen: it lists the form's dynamic fields, lets the user continue,
 * then takes a six-digit SMS code and hands a result code back to the host activity. The caller
 * must set data and serviceType before the view is created, because onCreateView reads them once.
 * Button clicks and OTP entry call into the view model, and its LiveData drives the screen.
 * Purchase resources go back to the view model's handlers, OTP parse success reveals the code
 * layout, and the success events set the activity result and finish it.
 */
package my.beeline.hub.ui.beeline_pay_services.confirm.custom

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import my.beeline.hub.R
import my.beeline.hub.analytics.DorteDorFavoriteServiceAnalytics
import my.beeline.hub.analytics.ServiceConfirmDorteDorAnalytics
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.databinding.FragmentCustomServiceConfirmDortedorBinding
import my.beeline.hub.libraries.otp.OnOtpCompletionListener
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.sms.SmsCodeRetrieverService
import my.beeline.hub.ui.beeline_pay_services.service.DorteDorDynamicDisplayAdapter
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class CustomServiceConfirmVelviViaFragment : BaseFragment(), OnOtpCompletionListener {

    /**
     * Resolved from Koin on first use, which is in onCreateView, where the view model receives it.
     */
    private val dorteDorApi by lazy { getKoin().get<DorteDorAPI>() }
    private val viewModel: CustomServiceConfirmVelviViaViewModel by viewModel()

    /**
     * Read only in onCreateView; if data or serviceType is null there, viewModel.init is skipped.
     */
    var data: ServiceFormData? = null
    var serviceType: String? = null
    /**
     * Picks which analytics event is sent when successPayment fires.
     */
    var isFavoriteService: Boolean = false
    /**
     * Set to true by showOTP and never set back to false here.
     */
    var isOtpVisible = false
    /**
     * Holds the last completed OTP, including one rejected for its length.
     */
    var smsCode: String = ""
    private val confirmAnalytics: ServiceConfirmDorteDorAnalytics by lazy { getKoin().get<ServiceConfirmDorteDorAnalytics>() }
    private val favoriteAnalytics: DorteDorFavoriteServiceAnalytics by lazy { getKoin().get<DorteDorFavoriteServiceAnalytics>() }
    private val exceptionHandler: ExceptionHandler by lazy { getKoin().get<ExceptionHandler>() }
    private val smsCodeRetrieverService: SmsCodeRetrieverService by lazy { getKoin().get<SmsCodeRetrieverService>() }
    private lateinit var binding: FragmentCustomServiceConfirmDortedorBinding

    /**
     * For request 1102, results 2001, 2002 and 2003 are all passed on unchanged to the host with
     * an empty intent, and the activity closes. For example, a child result of 2003 reaches the
     * host as 2003. Any other request or result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1102 && resultCode == 2001) {
            val returnIntent = Intent()
            activity?.setResult(resultCode, returnIntent)
            activity?.finish()
        }
        else if (requestCode == 1102 && resultCode == 2002) {
            val returnIntent = Intent()
            activity?.setResult(resultCode, returnIntent)
            activity?.finish()
        }
        else if (requestCode == 1102 && resultCode == 2003) {
            val returnIntent = Intent()
            activity?.setResult(resultCode, returnIntent)
            activity?.finish()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_custom_service_confirm_dortedor, container, false)
        // Both are set again each time the view is created, before init runs.
        viewModel.api = dorteDorApi
        viewModel.context = requireContext()
        data?.let { formData -> serviceType?.let { viewModel.init(formData, it) } }
        binding.viewModel = viewModel
        // The list is set up only when dynamicFields is non-null; otherwise the RecyclerView gets
        // no layout manager or adapter.
        data?.dynamicFields?.let {
            binding.recyclerView.isNestedScrollingEnabled = false
            binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            // Swallow touches so the list stays static inside the scrolling layout
            binding.recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(
                    rv: RecyclerView,
                    e: MotionEvent
                ): Boolean {
                    // Returning true for every event intercepts all touches, so no item ever
                    // receives one.
                    return true
                }
            })
            binding.recyclerView.adapter =
                DorteDorDynamicDisplayAdapter(it)
        }
        binding.otpView.setOtpCompletionListener(this)
        // Every observer uses viewLifecycleOwner, so a recreated view does not leave earlier
        // observers registered.
        viewModel.successSmsRequest.observe(viewLifecycleOwner, Observer {
            Toast.makeText(context, getString(R.string.resend_otp_success), Toast.LENGTH_LONG).show()
        })
        // Confirmation success returns 2002 with "result" set to "success". This differs from
        // successPayment, which returns RESULT_OK with no extras.
        viewModel.successPaymentConfirm.observe(viewLifecycleOwner, Observer {
            val returnIntent = Intent()
            returnIntent.putExtra("result", "success")
            activity?.setResult(2002, returnIntent)
            activity?.finish()
        })
        viewModel.successPayment.observe(viewLifecycleOwner, Observer {
            val mntiPayEnterId: String = ""

            // The two analytics paths are exclusive: a favourite service logs only the favourite
            // event.
            if (isFavoriteService) {
                favoriteAnalytics.onPaySuccessFavorite(mntiPayEnterId)
            } else {
                confirmAnalytics.successScreen(mntiPayEnterId)
            }

            val returnIntent = Intent()
            activity?.setResult(Activity.RESULT_OK, returnIntent)
            activity?.finish()
        })

        viewModel.onError.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { Toast.makeText(context, it, Toast.LENGTH_LONG).show() }
        })
        // Typed errors go to the exception handler, which shows the error type's message.
        viewModel.onErrorWithType.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { exceptionHandler.handleErrorType(requireContext(), it) }
        })
        viewModel.onOtpParseSuccess.observe(viewLifecycleOwner, Observer {
            showOTP()
        })
        // Undoes the disabling done in onOtpCompleted so the user can type a new code.
        viewModel.clearOtpField.observe(viewLifecycleOwner, Observer {
            binding.otpView.setOTP("")
            binding.otpView.isEnabled = true
        })
        // The purchase results reach the view model, as on the other confirm screen of this package.
        viewModel.resourceInitPurchase.observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> viewModel.handlePurchaseInit(resource.data)
                // An error resource with a null exception is dropped without any message.
                Status.ERROR -> resource.exception?.let { viewModel.handleError(it) }
                // Loading is ignored; this screen shows no progress for either call.
                Status.LOADING -> Unit
            }
        })
        viewModel.resourceConfirmPurchase.observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> viewModel.handlePurchaseConfirm()
                Status.ERROR -> resource.exception?.let { viewModel.handleError(it) }
                Status.LOADING -> Unit
            }
        })

        // Resend restarts the purchase and logs the resend event; Continue starts it, or confirms
        // it when an OTP is required.
        binding.btnResend.setOnClickListener {
            viewModel.onResendClick()
            confirmAnalytics.onResendOtp(data?.serviceName ?: "")
        }

        binding.btnContinue.setOnClickListener {
            viewModel.onContinueBtnClicked()
        }

        lifecycleScope.launch {
            // The retriever waits for one SMS; its code, if it holds one, is written straight into
            // the OTP field.
            smsCodeRetrieverService.startListening().collect {
                it?.let {
                    binding.otpView.setOTP(it)
                }
            }
        }

        // Sent on every view creation, so returning to the screen logs it again.
        confirmAnalytics.reportConfirmScreen()

        return binding.root
    }

    /**
     * A null otp does nothing. Only a code of exactly six characters is sent: "123456" disables
     * the field and calls purchaseConfirm("123456"), while "12345" only shows the six-digit error
     * toast. Disabling the field stops a second confirm while one is pending.
     */
    override fun onOtpCompleted(otp: String?) {
        otp?.also {
            smsCode = otp
            if (smsCode.isNotEmpty() && smsCode.length == 6) {
                binding.otpView.isEnabled = false
                viewModel.purchaseConfirm(smsCode)
                confirmAnalytics.onOtpEntered(data?.serviceName ?: "")
            } else {
                Toast.makeText(context, getString(R.string.sms_code_6_digits_error), Toast.LENGTH_LONG)
                        .show()
            }
        }
    }

    /**
     * Replaces the continue button and confirmation layout with the OTP layout. Nothing in this
     * fragment switches back.
     */
    fun showOTP() {
        binding.btnContinue.visibility = View.GONE
        binding.otpLayout.visibility = View.VISIBLE
        binding.confirmationLayout.visibility = View.GONE
        isOtpVisible = true
        confirmAnalytics.reportOtpScreen()
    }
}
