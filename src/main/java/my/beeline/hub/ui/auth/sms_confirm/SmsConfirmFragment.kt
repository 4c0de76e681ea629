/*
 * Confirms an SMS one-time code in one of three modes picked from the fragment arguments: FWA
 * contact-number authentication, contact-number change, or plain phone login. onCreate copies the
 * arguments into fields. onViewCreated binds the view, starts collecting codes from the SMS
 * retriever, initialises the view model for the chosen mode, and renders each state the view model
 * emits. Each render stores the state in currentState, so the single pin listener forwards edits
 * to the newest state's otpCode. binding is assigned only in onViewCreated, so onResume and
 * renderState depend on it having run first.
 */
package my.beeline.hub.ui.auth.sms_confirm

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import my.beeline.hub.R
import my.beeline.hub.analytics.SmsConfirmAnalytics
import my.beeline.hub.data.collectState
import my.beeline.hub.data.hideLoading
import my.beeline.hub.data.showLoading
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentSmsConfirmBinding
import my.beeline.hub.sms.SmsCodeRetrieverService
import my.beeline.hub.ui.common.base2.AppFragment
import my.beeline.hub.utils.EditTextUtils
import app.auth4.ContactNumberParameter
import app.auth4.OtpError
import app.auth4.SmsTitle
import app.auth4.Toolbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SmsConfirmFragment : AppFragment(R.layout.fragment_sms_confirm) {

    companion object {
        private const val ARGS_PHONE = "ARGS_PHONE"
        private const val ARGS_ACCOUNT = "ARGS_ACCOUNT"
        private const val ARGS_CONTACT_NUMBER_FOR_AUTH = "ARGS_CONTACT_NUMBER_FOR_AUTH"
        private const val ARGS_CONTACT_NUMBER_FOR_CHANGE = "ARGS_CONTACT_NUMBER_FOR_CHANGE"
        private const val ARGS_IS_FWA = "ARGS_IS_FWA"

        /**
         * Only the phone and the FWA flag are stored, so onCreate reads the account and both
         * contact numbers as empty strings. The view model then gets init(phone) unless isFWA is
         * true.
         */
        fun getNewInstance(phone: String, isFWA: Boolean) = SmsConfirmFragment().apply {
            arguments = bundleOf(ARGS_PHONE to phone, ARGS_IS_FWA to isFWA)
        }

        fun getNewInstanceForAuthContactNum(account: String, contactNumber: String, isFWA: Boolean) =
            SmsConfirmFragment().apply {
                arguments = bundleOf(
                    ARGS_ACCOUNT to account,
                    ARGS_CONTACT_NUMBER_FOR_AUTH to contactNumber,
                    ARGS_IS_FWA to isFWA
                )
            }

        /**
         * A null account or contact number is stored as a null bundle value, and getString with a
         * default turns it back into an empty string. A null contact number therefore does not
         * select the change mode.
         */
        fun getNewInstanceForChangeContactNum(account: String?, contactNumber: String?, isFWA: Boolean) =
            SmsConfirmFragment().apply {
                arguments = bundleOf(
                    ARGS_ACCOUNT to account,
                    ARGS_CONTACT_NUMBER_FOR_CHANGE to contactNumber,
                    ARGS_IS_FWA to isFWA
                )
            }
    }

    private lateinit var binding: FragmentSmsConfirmBinding
    private var phone = ""
    private var account = ""
    private var contactNumberForAuth = ""
    private var contactNumberForChange = ""
    private var isFwa = false
    /**
     * This stays null until the first state is rendered. Pin edits made before then are dropped by
     * the safe calls in the listener.
     */
    private var currentState: SmsConfirmState? = null

    private val preferences: Preferences by inject()
    private val smsCodeRetrieverService: SmsCodeRetrieverService by inject()
    val viewModel: SmsConfirmViewModel by viewModel()
    private val analytics: SmsConfirmAnalytics by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each getString falls back to "" for missing or null values, so the mode checks in
        // onViewCreated only need isNotEmpty and isEmpty tests.
        phone = requireArguments().getString(ARGS_PHONE, "")
        account = requireArguments().getString(ARGS_ACCOUNT, "")
        contactNumberForAuth = requireArguments().getString(ARGS_CONTACT_NUMBER_FOR_AUTH, "")
        contactNumberForChange = requireArguments().getString(ARGS_CONTACT_NUMBER_FOR_CHANGE, "")
        isFwa = requireArguments().getBoolean(ARGS_IS_FWA)
    }

    override fun onResume() {
        super.onResume()
        binding.otpGroupView.requestFocusToOtp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSmsConfirmBinding.bind(view)
        binding.otpGroupView.addPinTextChangedListener { currentState?.otpCode?.onOtpChange(it) }
        // The collector is tied to the view lifecycle, and collectLatest drops handling of an
        // older code once a newer one arrives; null codes leave the field untouched.
        viewLifecycleOwner.lifecycleScope.launch {
            smsCodeRetrieverService.startListening().collectLatest { code ->
                if (code != null) {
                    binding.otpGroupView.setText(code)
                }
            }
        }
        // The order matters because isFwa wins over a change number. For example, isFwa true with
        // contactNumberForChange "123" still initialises the auth mode, using whatever
        // contactNumberForAuth holds, even "".
        if (isFwa) {
            viewModel.init(
                account,
                true,
                false,
                createContactNumberParameter(contactNumberForAuth)
            )
        } else if (contactNumberForChange.isNotEmpty()) {
            viewModel.init(
                account,
                false,
                true,
                createContactNumberParameter(contactNumberForChange)
            )
        } else {
            viewModel.init(phone)
        }
        // The first-session OTP event is sent only while this preference flag is set, and it
        // always reports phone, which is "" in the contact-number modes.
        if (preferences.isVisblePublicOffer) {
            analytics.otpFirstAppSession(phone)
        }
        // The badge button appears only when neither contact number was passed, and tapping it
        // leaves the screen through the router.
        if (contactNumberForAuth.isEmpty() && contactNumberForChange.isEmpty()) {
            binding.contactNumberButton.apply {
                isVisible = true
                text = localizationManager.getString("fwa_auth_main_badge")
                setOnClickListener {
                    router.exit()
                }
            }
        }
        if (isFwa) {
            binding.tvChangePhone.isVisible = false
        }
        // Loading is shown through loadingAction. Every emitted state first hides the loader and
        // then renders, so the two steps never overlap for a single state.
        viewModel.state.collectState(
            lifecycleScope = viewLifecycleOwner.lifecycleScope,
            lifecycle = viewLifecycleOwner.lifecycle,
            loadingAction = { binding.layoutLoading.showLoading() },
        ) { state ->
            binding.layoutLoading.hideLoading()
            renderState(state)
        }
        analytics.reportCurrentScreen()
    }

    private fun renderState(state: SmsConfirmState) {
        // The error label is shown with the state's text for an OtpError and hidden for null, so a
        // cleared error removes the old message.
        when (val error = state.otpError) {
            is OtpError -> {
                binding.tvPinError.isVisible = true
                binding.tvPinError.text = error.text
            }
            null -> {
                binding.tvPinError.isVisible = false
            }
        }

        val toolbar = state.toolbar
        binding.layoutToolbar.toolbar.apply {
            title = toolbar.title
            // The click handler is replaced on every render, so navigation always calls the newest
            // state's toolbar handler.
            setNavigationOnClickListener {
                toolbar.onClick()
            }
        }

        binding.tvResend.apply {
            val button = state.resendButton
            // Visibility is forced on for every state. The listener is removed when the button is
            // not clickable, so taps do nothing until a later state allows resending.
            isVisible = true
            text = button.title
            if (button.isClickable) {
                setOnClickListener { button.onAction() }
            } else {
                setOnClickListener(null)
            }
        }

        binding.tvChangePhone.apply {
            val button = state.changeAccountButton
            text = button.title
            // This listener is also replaced on each render. In FWA mode the view was hidden
            // earlier, so the handler is set but cannot be tapped.
            setOnClickListener { button.onAction() }
        }
        binding.tvSmsTitle.text = state.smsTitle.title
        val otpCode = state.otpCode
        binding.otpGroupView.apply {
            // Rendering writes the state's otp into the field on every emission, so the field
            // always shows what the view model holds.
            setText(otpCode.otp)
            // The single listener added with the view forwards changes to the latest state.
            currentState = state
        }
    }

    /**
     * Builds the FWA toolbar and title; the phone is shown masked in the hint and passed unmasked
     * as the parameter's contact number.
     */
    private fun createContactNumberParameter(phone: String): ContactNumberParameter {
        // The toolbar's navigation exits the router directly instead of going through the view
        // model.
        val toolbar = Toolbar(
            title = getString(R.string.fwa_sms_title),
            onClick = {
                router.exit()
            }
        )
        val smsTitle = SmsTitle(getString(R.string.fwa_sms_hint, EditTextUtils.getPhoneMasked(phone)))
        return ContactNumberParameter(
            toolbar = toolbar,
            smsTitle = smsTitle,
            contactNumber = phone
        )
    }
}
