/*
 * Hosts the SMS-code confirmation screen. onCreate reads the account, two contact numbers and an
 * FWA flag from arguments. onViewCreated uses them to set up the view model for contact-number
 * authentication or number saving, then starts rendering every state the view model emits. Each
 * state is pushed onto the views by bindSmsState, and onResume focuses the OTP input and raises
 * the keyboard. Arguments must be read before onViewCreated, and binding must exist before
 * onResume.
 */
package app.auth4

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.phone.PaymentFormatter
import app.screens3.LoginOtpScreen
import kotlinx.coroutines.launch
import my.beeline.hub.data.State
import my.beeline.hub.R
import my.beeline.hub.databinding.FragmentSmsConfirmBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.ScreenFragment
import verification.resolve.CodeResolver

class SmsConfirmFragment : ScreenFragment(R.layout.fragment_sms_confirm) {
    /**
     * These four fields come from arguments in onCreate, defaulting to empty strings or false, and
     * choose the setup branch in onViewCreated.
     */
    private var account: String = ""
    private var contactNumberForAuth: String = ""
    private var contactNumberForChange: String = ""
    private var isFwa: Boolean = false

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentSmsConfirmBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle.
        account = requireArguments().getString(ARGS_ACCOUNT, "")
        contactNumberForAuth =
            requireArguments().getString(ARGS_CONTACT_NUMBER_FOR_AUTH, "")
        contactNumberForChange =
            requireArguments().getString(ARGS_CONTACT_NUMBER_FOR_CHANGE, "")
        isFwa = requireArguments().getBoolean(ARGS_IS_FWA, false)
    }

    override fun onResume() {
        super.onResume()

        //focus on edittext and show keyboard
        val view = binding.otpGroupView
        view.requestFocusToOtp()
        // The focused input may be null, in which case the keyboard is not shown.
        val input = view.findFocus()
        if (input != null) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Koin view-model delegate; the private property below resolves through it on first access.
     */
    internal val viewModelLazy = viewModel<SmsConfirmViewModel>()
    private val viewModel: SmsConfirmViewModel by viewModelLazy

    /**
     * Resolved by Koin on first access, not when the fragment is constructed.
     */
    internal val localizationManagerLazy: Lazy<CodeResolver> = inject()

    @JvmField
    val mainInteractorLazy: Lazy<LoginOtpScreen> = inject()
    private val mainInteractor: LoginOtpScreen by mainInteractorLazy

    /**
     * Builds the screen content passed to viewModel.setup: a toolbar titled with the FWA SMS title
     * that navigates up, a hint containing the number as formatted by formatRussianPhone, and the
     * raw number.
     */
    fun buildSmsState(contactNumberForChange: String): ContactNumberParameter {
        return ContactNumberParameter(
            toolbar = Toolbar(
                getString(R.string.fwa_sms_title),
                onClick = { findNavController().navigateUp() }
            ),
            smsTitle = SmsTitle(
                title = getString(
                    R.string.fwa_sms_hint,
                    PaymentFormatter.formatRussianPhone(contactNumberForChange)
                ),
            ),
            contactNumber = contactNumberForChange
        )
    }

    /**
     * Runs for every Success state and for every Loading state that carries content, so each view
     * is overwritten on every call rather than set once.
     */
    fun bindSmsState(state: SmsConfirmState) {
        if (state.otpError != null) {
            binding.tvPinError.isVisible = true
            binding.tvPinError.text = state.otpError?.text
        } else {
            binding.tvPinError.isVisible = false
        }

        state.toolbar.apply {
            binding.layoutToolbar.toolbar.title = title
            // Setting a new navigation listener replaces the previous one, so rebinding does not
            // stack handlers.
            binding.layoutToolbar.toolbar.setNavigationOnClickListener {
                onClick()
            }
        }

        binding.tvResend.isVisible = true

        state.resendButton.apply {
            binding.tvResend.text = title
            if (onClick != null) {
                binding.tvResend.setOnClickListener {
                    onClick.invoke()
                }
            } else {
                // Clearing the listener makes a title without onClick, such as a countdown,
                // unclickable.
                binding.tvResend.setOnClickListener(null)
            }
        }
        state.changeAccountButton.apply {
            binding.tvChangePhone.text = title
            // The analytics event is tracked before the state's own onClick runs.
            binding.tvChangePhone.setOnClickListener { mainInteractor.track("login_change_number", emptyMap()); onClick() }
        }

        state.smsTitle.apply {
            binding.tvSmsTitle.text = title
        }
        state.otpCode.apply {
            binding.otpGroupView.setText(otp)
            binding.otpGroupView.addPinTextChangedListener(onOtpChange)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must be assigned before onResume, which reads binding.otpGroupView.
        binding = FragmentSmsConfirmBinding.bind(view)
        // Launched in lifecycleScope, so the job is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            smsRetrieverJob(this@SmsConfirmFragment)
        }
        // isFwa takes precedence: with it set, the auth number is used even if a change number was
        // given; with neither the flag nor a change number, setup is not called here.
        if (isFwa) {
            viewModel.setup(account, buildSmsState(contactNumberForAuth), isContactAuth = true)
        } else if (contactNumberForChange.isNotEmpty()) {
            viewModel.setup(account, buildSmsState(contactNumberForChange), isSaveNumber = true)
        }

        // Only when both numbers are empty is the contact-number button shown, labelled with a
        // translated text.
        if (contactNumberForAuth.isEmpty() && contactNumberForChange.isEmpty()) {
            binding.contactNumberButton.isVisible = true
            binding.contactNumberButton.text = localizationManager.translate("fwa_auth_main_badge")
            binding.contactNumberButton.setOnClickListener { }
        }

        if (isFwa) {
            binding.tvChangePhone.isVisible = false
        }

        lifecycleScope.launch {
            // flowWithLifecycle collects only while the lifecycle is at least STARTED and resumes
            // collecting when the screen returns; an Error state leaves the views as last bound.
            viewModel.state.flowWithLifecycle(lifecycle).collect { state ->
                // bind state change; Loading carries the same screen content as Success
                when (state) {
                    is State.Success -> bindSmsState(state.state)
                    is State.Loading -> state.state?.let { bindSmsState(it) }
                    is State.Error -> Unit
                }
            }
        }
        mainInteractor.send()
    }

    companion object {
        /**
         * Argument keys; the bundle that creates this fragment must use the same strings.
         */
        private const val ARGS_ACCOUNT = "ARGS_ACCOUNT"
        private const val ARGS_CONTACT_NUMBER_FOR_AUTH = "ARGS_CONTACT_NUMBER_FOR_AUTH"
        private const val ARGS_CONTACT_NUMBER_FOR_CHANGE = "ARGS_CONTACT_NUMBER_FOR_CHANGE"
        private const val ARGS_IS_FWA = "ARGS_IS_FWA"
    }
}
