/*
 * Drives the screen where the user types a six-character SMS code for one phone number. init must
 * run first: it records the phone and mode (FWA, contact-number change, or new login), fixes the
 * title and toolbar, clears the loading flag and starts a two-minute resend countdown. Every UI
 * piece lives in a private field, and emitState rebuilds SmsConfirmState from those fields. Each
 * code edit goes through changeOtp. A full code is submitted to the backend for the current mode,
 * and a failure becomes an OtpError and empties the code.
 */
package my.beeline.hub.ui.auth.sms_confirm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach

import my.beeline.hub.analytics.SmsConfirmAnalytics
import my.beeline.hub.data.State
import my.beeline.hub.data.models.auth.MobileAuthRequestBody
import my.beeline.hub.data.repository.core.auth.AuthRepository
import my.beeline.hub.data.repository.core.weldetec.changecontact.ChangeContactRepository
import my.beeline.hub.interactors.otp.OtpInteractor
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation2.Screens
import my.beeline.hub.ui.auth.pin.domain.PinType
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.utils.EditTextUtils
import app.auth4.ContactNumberParameter
import app.auth4.OtpCode
import app.auth4.OtpError
import app.auth4.SmsTitle
import app.auth4.Toolbar

import timber.log.Timber

class SmsConfirmViewModel(
    private val analytics: SmsConfirmAnalytics,
    private val router: Router,
    private val localization: LocalizationManager,
    private val authRepository: AuthRepository,
    private val changeContactRepository: ChangeContactRepository,
    private val otpInteractor: OtpInteractor,
    private val exceptionHandler: ExceptionHandler
) : BaseViewModel() {

    /**
     * Reset to null on every code edit. Set from the exception handler's message, or left null
     * when the handler returns null.
     */
    private var error: OtpError? = null
    /**
     * In both checkPinEntered and sendOtp this flag is tested before changeContactNumber, so it
     * wins when both are set.
     */
    private var fwa: Boolean = false
    private var changeContactNumber: Boolean = false
    var phone = ""
    private var contactNumber: String? = null
    private var smsTitle = SmsTitle()
    private var resendButton: ResendButton = ResendButton()

    /**
     * Every rebuilt OtpCode gets this same callback, so edits from the field always come back to
     * changeOtp.
     */
    private val otpCodeChange: (String) -> Unit = {
        changeOtp(it)
    }

    private var otpCode = OtpCode(onOtpChange = otpCodeChange)

    private val changeAccountButton: ChangeAccountButton =
        ChangeAccountButton(localization.getString("link_edit_number")) {
            router.exit()
        }

    private var toolbar: Toolbar =
        Toolbar(localization.getString("sms_code")) {
            router.exit()
        }

    /**
     * Holds Loading with no payload until the first emitState.
     */
    private val mutableState: MutableStateFlow<State<SmsConfirmState>> =
        MutableStateFlow(State.Loading())

    val state: Flow<State<SmsConfirmState>> =
        mutableState
            .asStateFlow()
            .onEach {
                Timber.d(it.toString())
            }

    /**
     * While true, emitState wraps the screen state in State.Loading instead of State.Success.
     */
    private var loading = true
    /**
     * Cleared before a submission starts and restored on success or failure, so a second full code
     * cannot start another request while one is in flight.
     */
    private var canResend = true

    fun changeOtp(otp: String) {
        viewModelScope.launch {
            // An unchanged code does nothing, so it neither re-emits state nor submits again.
            if (otpCode.otp == otp) {
                return@launch
            }

            otpCode = OtpCode(otp, otpCodeChange)
            error = null
            emitState()
            checkPinEntered()
        }
    }

    private suspend fun checkPinEntered() {
        if (!otpCode.otp.isBlank()) {
            viewModelScope.launch {

            }
        }

        // Only a code of exactly six characters is submitted. For example, five characters only
        // clear the error and re-emit.
        if (otpCode.otp.length == 6 && canResend) {
            canResend = false
            loading = true
            emitState()

            try {
                val contactNumber = contactNumber
                // A copy is kept in a local value so the null check smart-casts. In change mode
                // with a null contact number the code falls through to loginNew.
                when {
                    fwa -> {
                        loginWithContact()
                    }
                    changeContactNumber && contactNumber != null -> {
                        submitContactChange(contactNumber)
                    }
                    else -> {
                        loginNew()
                    }
                }
                loading = false
                canResend = true
            } catch (e: Exception) {
                loading = false
                // On failure the entered code is wiped, so the user must type it again.
                otpCode = OtpCode("", otpCodeChange)
                error = exceptionHandler.handle(e)?.let {
                    OtpError(it)
                }
                emitState()
                canResend = true
            }
        }
    }

    private suspend fun emitState() {
        val state = SmsConfirmState(
            otpError = error,
            resendButton = resendButton,
            toolbar = toolbar,
            changeAccountButton = changeAccountButton,
            smsTitle = smsTitle,
            otpCode = otpCode,
        )
        if (loading) mutableState.emit(State.Loading(state)) else mutableState.emit(
            State.Success(
                state
            )
        )
    }

    /**
     * Uses the same mode order as checkPinEntered. In change mode with a null contact number
     * nothing is sent, yet the success analytics still fire.
     */
    private suspend fun sendOtp() {
        try {
            if (fwa) {
                otpInteractor.sendOtpContactNumAuth(phone)
            } else if (changeContactNumber) {
                val contactNumber = contactNumber
                if (contactNumber != null) {
                    otpInteractor.sendOtpContactNumChange(phone, contactNumber)
                }
            } else {
                otpInteractor.sendOtpNew(phone)
            }
            analytics.loginOtpSuccess(phone)
        } catch (e: Exception) {
            val message = exceptionHandler.handle(e)
            // With a null message the error is cleared and no failure analytics are logged.
            error = if (message != null) {
                analytics.loginOtpFail(phone, message)
                OtpError(message)
            } else {
                null
            }
            emitState()
        }
    }

    /**
     * Example: a dispatch 30 s ago returns its own time, leaving 90 s of countdown. A dispatch 150
     * s ago returns now, giving the full 120 s.
     */
    private fun getOtpSendMillis(): Long {
        val dispatchedTime = otpInteractor.getDispatchedTime(phone)
        val elapsed = System.currentTimeMillis() - dispatchedTime
        // A dispatch older than two minutes, or one in the future, counts as sent right now
        return if (elapsed >= 120000L || elapsed <= 0L) System.currentTimeMillis() else dispatchedTime
    }

    private fun startResendTimer() {
        viewModelScope.launch {
            disableResend(getOtpSendMillis())
        }
    }

    /**
     * ResendButton() has no click handler during the wait. For example, with sendMillis 30000 ms
     * in the past the delay is 90000 ms. After that, enableResend attaches the handler.
     */
    private fun disableResend(sendMillis: Long) {
        viewModelScope.launch {
            resendButton = ResendButton()
            emitState()
            delay((120000L - (System.currentTimeMillis() - sendMillis)).coerceAtLeast(0L))
            enableResend()
        }
    }

    private fun enableResend() {
        viewModelScope.launch {
            resendButton = ResendButton(onClick = { onResendClick() })
            emitState()
        }
    }

    /**
     * The timer restarts even if sending fails, because sendOtp catches its own errors.
     */
    private fun onResendClick() {
        viewModelScope.launch {
            sendOtp()
            startResendTimer()
        }
    }

    /**
     * Saves the new contact number using the code as proof, then clears the stored dispatch for
     * the phone and leaves the whole flow with finishChain.
     */
    private suspend fun submitContactChange(newContactNumber: String) {
        changeContactRepository.saveContactNumber(
            phone,
            newContactNumber,
            otpCode.otp
        )
        otpCode = OtpCode("", otpCodeChange)
        otpInteractor.clear(phone)
        emitState()
        router.finishChain()
    }

    /**
     * After a successful login the code and the dispatch record are cleared, and the user goes on
     * to create a PIN.
     */
    private suspend fun loginNew() {
        authRepository.authMobileLoginNew(
            MobileAuthRequestBody(
                account = phone,
                otp = otpCode.otp
            )
        )
        analytics.loginSuccess(phone)
        otpCode = OtpCode("", otpCodeChange)
        otpInteractor.clear(phone)
        emitState()
        router.navigateTo(Screens.pin(PinType.CREATE))
    }

    /**
     * Works like loginNew, but calls the contact-number auth endpoint.
     */
    private suspend fun loginWithContact() {
        authRepository.authWithContactNum(
            MobileAuthRequestBody(
                account = phone,
                otp = otpCode.otp
            )
        )
        analytics.loginSuccess(phone)
        otpCode = OtpCode("", otpCodeChange)
        otpInteractor.clear(phone)
        emitState()
        router.navigateTo(Screens.pin(PinType.CREATE))
    }

    fun init(
        phone: String,
        isFWA: Boolean = false,
        isChangeContactNumber: Boolean = false,
        contactNumberParameter: ContactNumberParameter? = null
    ) {
        this.fwa = isFWA
        this.phone = phone
        this.changeContactNumber = isChangeContactNumber
        this.contactNumber = contactNumberParameter?.contactNumber
        // A custom toolbar and title are used only in FWA or change mode and only when the
        // parameter is given. Otherwise the title puts the masked phone into the localized hint.
        if ((isFWA || isChangeContactNumber) && contactNumberParameter != null) {
            toolbar = contactNumberParameter.toolbar
            smsTitle = contactNumberParameter.smsTitle
        } else {
            smsTitle = SmsTitle(
                String.format(
                    localization.getString("sms_title_hint"),
                    EditTextUtils.getPhoneMasked(phone)
                )
            )
        }
        // Later emissions become Success. The resend timer then emits the first real state.
        loading = false
        startResendTimer()
    }
}
