package app.auth4

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding2.IndicatorLayout
import app.phone.PaymentFormatter
import app.screens3.LoginOtpScreen
import kotlinx.coroutines.launch
import my.beeline.hub.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.ScreenFragment

/**
 * Reads its inputs from fragment arguments; every missing string argument becomes "", and empty
 * strings decide which setup branch runs and whether the badge is shown.
 */
class SmsConfirmFragment : ScreenFragment(R.layout.screen2) {
    private var account: String = ""
    private var contactNumberForAuth: String = ""
    private var contactNumberForChange: String = ""
    private var isFwa: Boolean = false

    internal lateinit var binding: IndicatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read in onCreate so they are already set before onViewCreated picks the
        // setup branch.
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
        val view = binding.otpGroup
        // currentInput may be null, in which case no focus is requested and the keyboard is not
        // shown.
        val input = view.currentInput
        if (input != null) {
            input.requestFocus()
            // SHOW_IMPLICIT lets the system decline to show the keyboard.
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private val viewModel: SmsConfirmViewModel by viewModel()

    private val mainInteractor: LoginOtpScreen by inject()

    fun buildSmsState(contactNumberForChange: String): SmsConfirmParameter {
        return SmsConfirmParameter(
            toolbar = ToolbarModel(
                getString(R.string.flexible_toolbar_title),
                navigation = ClickAction { findNavController().navigateUp() }
            ),
            smsTitle = SmsTitle(
                title = getString(
                    R.string.fwa_auth_main_sms,
                    PaymentFormatter.formatRussianPhone(contactNumberForChange)
                ),
            ),
            contactNumber = contactNumberForChange
        )
    }

    /**
     * Rebinds every view from one state; it runs on each emission, so listeners are replaced
     * rather than added.
     */
    fun bindSmsState(state: SmsConfirmState) {
        if (state.otpError != null) {
            binding.otpErrorText.isVisible = true
            binding.otpErrorText.text = state.otpError?.text
        } else {
            binding.otpErrorText.isVisible = false
        }

        state.toolbar.apply {
            binding.toolbarBinding.toolbar.title = title
            binding.toolbarBinding.toolbar.setNavigationOnClickListener {
                navigation?.click()
            }
        }

        binding.resendButton.isVisible = true

        state.resendButton.apply {
            binding.resendButton.text = title
            if (onClick != null) {
                binding.resendButton.setOnClickListener {
                    onClick.invoke()
                }
            } else {
                // Clearing the listener keeps an earlier resend action from firing while the
                // button has no action.
                binding.resendButton.setOnClickListener(null)
            }
        }
        state.changeAccountButton.apply {
            binding.changeAccountButton.text = title
            binding.changeAccountButton.setOnClickListener {
                on.click()
            }
        }

        state.smsTitle.apply {
            binding.smsTitle.text = title
        }
        state.otpCode.apply {
            // Setting the text before attaching the listener avoids reporting the code just
            // restored from state as new user input.
            binding.otpGroup.setText(otp)
            binding.otpGroup.onCodeChangeListener = code
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must be assigned before onResume, which reads binding.otpGroup.
        binding = IndicatorLayout.bind(view)
        lifecycleScope.launch {
            PayByBalanceCallback(this@SmsConfirmFragment).invoke()
        }
        // FWA takes precedence: the auth number is used even when a change number is also present.
        // If neither branch matches, setup is never called.
        if (isFwa) {
            viewModel.setup(account, buildSmsState(contactNumberForAuth), 4)
        } else if (contactNumberForChange.isNotEmpty()) {
            viewModel.setup(account, buildSmsState(contactNumberForChange), 2)
        }

        // Only when both numbers are empty; this is the same case in which setup runs only if
        // isFwa is true.
        if (contactNumberForAuth.isEmpty() && contactNumberForChange.isEmpty()) {
            binding.badgeButton.isVisible = true
            binding.badgeButton.text = getLocalizationManager().get("fwa_auth_main_badge")
            binding.badgeButton.setOnClickListener { }
        }

        if (isFwa) {
            binding.changeAccountButton.isVisible = false
        }

        lifecycleScope.launch {
            // flowWithLifecycle stops collecting below STARTED, so views are not touched while the
            // fragment is stopped.
            viewModel.state.flowWithLifecycle(lifecycle).collect { state ->
                // bind state change
                bindSmsState(state)
            }
        }
        mainInteractor.show()
    }

    companion object {
        private const val ARGS_ACCOUNT = "ARGS_ACCOUNT"
        private const val ARGS_CONTACT_NUMBER_FOR_AUTH = "ARGS_CONTACT_NUMBER_FOR_AUTH"
        private const val ARGS_CONTACT_NUMBER_FOR_CHANGE = "ARGS_CONTACT_NUMBER_FOR_CHANGE"
        private const val ARGS_IS_FWA = "ARGS_IS_FWA"
    }
}
