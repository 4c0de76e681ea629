/*
 * Screen for entering a six-character SMS code that confirms a SIM-to-card payment transaction.
 * newInstance, called by Sim2CardOtpScreen, sets the transaction id, form data and any known code
 * on a fresh fragment before it is shown. onCreateView passes the APIs and transaction id to the
 * view model and fills the code field, either from a passed-in code or from an SMS listener and
 * parsed-SMS events. A completed entry goes to onOtpCompleted, which locks the field and asks the
 * view model to confirm. The view model's LiveData then finishes the activity, clears the field
 * for a retry, or shows errors.
 */
package my.beeline.hub.ui.beeline_pay_services.sim2card.otp

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.databinding.FragmentSim2cardOtpBinding
import my.beeline.hub.libraries.otp.OnOtpCompletionListener
import my.beeline.hub.navigation.Screen
import my.beeline.hub.network.API
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.sms.SmsCodeRetrieverService
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class Sim2CardOtpFragment : BaseFragment(), OnOtpCompletionListener {

    private val dorteDorApi: DorteDorAPI by inject()
    private val api: API by inject()
    private val exceptionHandler: ExceptionHandler by inject()
    val viewModel: Sim2CardOtpViewModel by viewModel()
    private val smsCodeRetrieverService: SmsCodeRetrieverService by inject()

    private lateinit var binding: FragmentSim2cardOtpBinding

    var amount: Double? = null
    /**
     * Set by newInstance before the view is created; when null, viewModel.init is skipped.
     */
    internal var txnId: Long? = null
    internal var serviceFormData: ServiceFormData? = null
    /**
     * Holds a passed-in code, or the last completed entry once onOtpCompleted runs; blank means
     * the code must arrive by SMS.
     */
    var smsCode = ""

    /**
     * For request 1102 with result 2001, 2002 or 2003, the same result code and an empty Intent
     * are passed to the host activity before it finishes. Any other request and result pair only
     * finishes the activity, without setting a result here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1102 && resultCode == 2001) {
            val intent = Intent()
            activity?.setResult(resultCode, intent)
            activity?.finish()
        }
        else if (requestCode == 1102 && resultCode == 2002) {
            val intent = Intent()
            activity?.setResult(resultCode, intent)
            activity?.finish()
        }
        else if (requestCode == 1102 && resultCode == 2003) {
            val intent = Intent()
            activity?.setResult(resultCode, intent)
            activity?.finish()
        }
        else {
            activity?.finish()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sim2card_otp, container, false)

        // Both APIs are assigned before init, so they are in place when the view model is
        // initialised with the transaction.
        viewModel.api = dorteDorApi
        viewModel.mainApi = api

        txnId?.let {
            viewModel.init(it)
        }

        binding.viewModel = viewModel

        with(binding.otpView) {
            requestFocus()
            setOtpCompletionListener(this@Sim2CardOtpFragment)
        }

        if (smsCode.isNotBlank()) {
            binding.otpView.setText(smsCode)
        }

        with(viewModel) {
            // Any emission closes the whole activity without setting a result from this fragment.
            resourceConfirmPurchase.observe(viewLifecycleOwner) {
                requireActivity().finish()
            }
            // Posted after a wrong code: the field, locked in onOtpCompleted, is re-enabled and
            // emptied for a fresh attempt.
            clearOtpField.observe(viewLifecycleOwner) {
                binding.otpView.isEnabled = true
                binding.otpView.text?.clear()
            }
            successPayment.observe(viewLifecycleOwner) {
            }
            onErrorWithType.observe(viewLifecycleOwner) { args ->
                args.getContentIfNotHandled()?.let { exceptionHandler.handleErrorType(requireContext(), it) }
            }

            onError.observe(viewLifecycleOwner) { errorDetails ->
                errorDetails.getContentIfNotHandled()?.let { msg ->
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                }
            }

            onOtpParseSuccess.observe(viewLifecycleOwner) { sms ->
                try{
                    // Keeps the first six characters after trimming, e.g. " 123456 " becomes
                    // "123456". Shorter text makes substring throw, which the catch below absorbs.
                    // Unlike the other observers, this one reads with peekContent rather than
                    // getContentIfNotHandled.
                    val otp = sms.peekContent().trim().substring(0,6)
                    binding.otpView.setText(otp)
                }catch (ex: Exception){
                    // an SMS without a six-character code leaves the field unchanged
                }
            }


        }


        if (smsCode.isBlank()) {
            // no code was passed in: wait for it to arrive by SMS
            lifecycleScope.launch {
                // Collection runs in the fragment's lifecycleScope. Any error from the flow is
                // routed to the exception handler instead of crashing. A null emission leaves the
                // field as it is.
                smsCodeRetrieverService.startListening()
                    .catch { error -> exceptionHandler.handle(requireContext(), error) }
                    .collect { otp ->
                        if (otp != null) binding.otpView.setText(otp)
                    }
            }
        }

        return binding.root
    }

    /**
     * A null code is ignored. A six-character code disables the field, so no second confirmation
     * starts while one is pending, and is then sent to purchaseConfirm. Any other length keeps the
     * field editable and shows the six-digit error toast.
     */
    override fun onOtpCompleted(otp: String?) {
        otp?.let {
            smsCode = otp
            if (smsCode.isNotEmpty() && smsCode.length == 6) {
                binding.otpView.isEnabled = false
                viewModel.purchaseConfirm(smsCode)
            } else {
                Toast.makeText(
                    context,
                    requireContext().getString(R.string.sms_code_6_digits_error),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    companion object {

        /**
         * Values are set on the instance's properties rather than in an arguments Bundle. A null
         * smsCode becomes "", which makes onCreateView start the SMS listener.
         */
        fun newInstance(txnId: Long?, serviceFormData: ServiceFormData?, smsCode: String?): Sim2CardOtpFragment
        {
            val fragment = Sim2CardOtpFragment()
            fragment.txnId = txnId
            fragment.serviceFormData = serviceFormData
            fragment.smsCode = smsCode ?: ""
            return fragment
        }
    }

    class Sim2CardOtpScreen(
        private val txnId: Long?,
        private val serviceFormData: ServiceFormData?,
        private val smsCode: String?
    ) : Screen() {
        /**
         * A new fragment is built through newInstance on each call, without using the supplied
         * factory.
         */
        override fun getFragment(fragmentFactory: FragmentFactory): Fragment {
            return newInstance(txnId, serviceFormData, smsCode)
        }
    }
}
