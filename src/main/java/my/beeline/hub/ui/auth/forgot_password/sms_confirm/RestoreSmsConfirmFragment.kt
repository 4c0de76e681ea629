/*
 * Confirms a password-recovery SMS code for an account and phone passed in as fragment arguments.
 * onCreate hands the account to the view model before any view exists. onCreateView wires a hidden
 * text field whose text is mirrored into a four-cell pin view and sent to the view model on every
 * change. The view model's viewState flow drives handleState: it shows progress, updates the
 * resend countdown, shows errors with a shake and a vibration, or moves on to the new-password
 * screen with the returned token. An SMS retriever can also fill in the code automatically.
 */
package my.beeline.hub.ui.auth.forgot_password.sms_confirm

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import my.beeline.hub.R
import my.beeline.hub.databinding.FragmentRestoreSmsConfirmBinding
import my.beeline.hub.navigation.RestorePasswordScreen
import my.beeline.hub.network.ApiException
import my.beeline.hub.network.SessionExpiredException
import my.beeline.hub.sms.SmsCodeRetrieverService
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.utils.DeviceUtils
import org.koin.android.ext.android.inject

@StabilityInferred(parameters = 0)
class RestoreSmsConfirmFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks read it through binding? so
     * events that arrive after the view is gone are dropped.
     */
    private var binding: FragmentRestoreSmsConfirmBinding? = null

    private val smsCodeRetrieverService: SmsCodeRetrieverService by inject()
    private val viewModel: RestoreSmsConfirmViewModel by inject()
    private val exceptionHandler: ExceptionHandler by inject()

    /**
     * Stay empty strings when arguments are missing or hold null values.
     */
    private var account: String = ""
    private var phone: String = ""

    companion object {

        private const val PARAM_SMS_CONFIRM_ACCOUNT = "PARAM_SMS_CONFIRM_ACCOUNT"
        private const val PARAM_SMS_CONFIRM_PHONE = "PARAM_SMS_CONFIRM_PHONE"

        /**
         * Null values are stored as given and read back as empty strings in onCreate.
         */
        fun getInstance(account: String?, phone: String?): RestoreSmsConfirmFragment {
            val fragment = RestoreSmsConfirmFragment()
            val arguments = Bundle()
            arguments.putString(PARAM_SMS_CONFIRM_ACCOUNT, account)
            arguments.putString(PARAM_SMS_CONFIRM_PHONE, phone)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, viewModel.init is never called.
        this.arguments?.let {
            account = it.getString(PARAM_SMS_CONFIRM_ACCOUNT) ?: ""
            phone = it.getString(PARAM_SMS_CONFIRM_PHONE) ?: ""

            viewModel.init(account)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentRestoreSmsConfirmBinding.inflate(inflater)
        binding = viewBinding
        // This collector is tied to the view lifecycle, so it is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState
                .collect { state ->
                    binding?.let { handleState(state, it) }
                }
        }
        binding?.apply {
            pinGroupView.setCount(4)
            // Tapping the pin cells moves focus to the hidden field and opens the keyboard, since
            // typing goes into etCode.
            pinGroupView.setOnClickListener {
                etCode.requestFocusFromTouch()
                val inputMethodManager =
                    etCode.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(etCode, 0)
            }
            etCode.requestFocus()
            etCode.addTextChangedListener(object : TextWatcher {

                // Every edit, including partial codes such as "12", clears the error, updates the
                // cells and is passed to sendSms.
                override fun afterTextChanged(s: Editable?) {
                    tvPinError.text = null
                    val sms = s.toString()
                    pinGroupView.setText(sms)
                    viewModel.sendSms(sms)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })
            // The phone number fills the placeholder in the localized title.
            tvSmsTitle.text = localizationManager.getString("sms_confirm_code_send")
                .format(phone)
            tvResend.setOnClickListener {
                viewModel.requestSms()
            }
        }

        // Uses the fragment's lifecycle rather than the view's. A retrieved code is applied only
        // while etCode has focus, and setting etCode's text fires the watcher above, which sends
        // the code to the view model.
        lifecycleScope.launchWhenStarted {
            (smsCodeRetrieverService.retrieveSmsCode() as? SmsCodeRetrieverService.Result.Success)
                ?.code?.let {
                    binding?.apply {
                        if (etCode.isFocused) {
                            pinGroupView.setText(it)
                            etCode.setText(it)
                        }
                    }
                }
        }

        // Until resend is enabled, taps on the resend label are ignored; when enabled, it requests
        // a new code.
        viewModel.resendSmsEnabled.observe(
            viewLifecycleOwner,
            { enabled ->
                binding?.apply {
                    // Clickability follows the latest value, so taps on the resend label do
                    // nothing until it becomes true.
                    tvResend.isClickable = enabled.peekContent()
                }
            }
        )
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun handleState(state: RestoreSmsConfirmState, binding: FragmentRestoreSmsConfirmBinding) = with(binding) {
        // Progress is hidden first for every state, so only LoadingState leaves it visible.
        flProgress.visibility = View.GONE
        when (state) {
            is RestoreSmsConfirmState.LoadingState -> {
                flProgress.visibility = View.VISIBLE
            }
            is RestoreSmsConfirmState.RequestSmsState -> {
                // The countdown value from the state fills the placeholder in the "missing_code"
                // text.
                tvResend.text = localizationManager.getString("missing_code")
                    .format(state.time)
            }
            is RestoreSmsConfirmState.RequestSmsErrorState -> {
                exceptionHandler.handle(requireContext(), state.error)
            }
            is RestoreSmsConfirmState.EnteredSmsErrorState -> {
                // API and session-expired errors show their server message under the pin, or
                // nothing if there is none. Other errors go to the shared handler. The shake and
                // vibration below run in every case.
                when (state.error) {
                    is ApiException -> {
                        binding.tvPinError.text = state.error.responseError?.message ?: ""
                    }
                    is SessionExpiredException -> {
                        binding.tvPinError.text = state.error.responseError?.message ?: ""
                    }
                    else -> {
                        exceptionHandler.handle(requireContext(), state.error)
                    }
                }
                val shake = AnimationUtils.loadAnimation(activity, R.anim.shake)
                binding.pinGroupView.startAnimation(shake)
                // Vibration is skipped when the fragment has no context.
                context?.let {
                    DeviceUtils.vibrate(it)
                }
            }
            is RestoreSmsConfirmState.SmsSuccessState -> {
                // Replaces this screen with the new-password step, passing the account and the
                // token from the state.
                router.replace(RestorePasswordScreen(account, state.token))
            }
        }
    }
}
