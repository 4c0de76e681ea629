/*
 * Drives the SMS one-time-code confirmation screen, and setup must run first. setup stores the
 * phone and the contact-auth and save-number flags, picks the title and toolbar, and starts a
 * per-second resend countdown. When a six-character code arrives, onCodeEntered chooses contact
 * login, contact save or mobile login from those flags. Success clears the code and the stored OTP
 * and leaves the screen; failure resets the code and shows a mapped error. Every visible change
 * goes through emitState, which copies the mutable fields into an SmsConfirmState and publishes it
 * as Loading or Success.
 */
package app.auth4

import androidx.lifecycle.viewModelScope
import tracking.AnalyticsTracker
import app.callbacks3.MultiActionFunction
import my.beeline.hub.ui.common.base.BaseViewModel
import app.lifecycle3.ErrorReporter
import logging.AppLogger
import app.phone.DateFormatter.formatDuration
import app.phone.PaymentFormatter
import app.pin.create.ScreenProvider
import auth.otp.OtpInteractor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import localization.Translator
import my.beeline.hub.data.State
import my.beeline.hub.data.models.auth.MobileAuthRequestBody
import my.beeline.hub.data.repository.core.auth.AuthRepository
import my.beeline.hub.data.repository.core.weldetec.changecontact.ChangeContactRepository
import navigation4.Router

class SmsConfirmViewModel(
    private val analytics: AnalyticsTracker,
    internal val navigator: Router,
    internal val resources: Translator,
    private val authRepository: AuthRepository,
    private val changeContactRepository: ChangeContactRepository,
    private val contactNumberRepository: OtpInteractor,
    private val errorMapper: ErrorReporter,
    private val resultFactory: ScreenProvider,
) : BaseViewModel() {

    /**
     * Mapped failure message; it only reaches the UI on the next emitState.
     */
    var error: OtpError? = null
    var isContactAuth: Boolean = false
        private set
    var isSaveNumber: Boolean = false
        private set
    var contactNumber: String? = null
        private set
    var title: SmsTitle = SmsTitle()
        private set
    var timerText: ResendButton = ResendButton()

    /**
     * Kept as a field so every reset OtpCode reuses the same change handler.
     */
    internal val codeCallback: (String) -> Unit = MultiActionFunction(12, this)::invoke
    var codeInput: OtpCode = OtpCode(onOtpChange = codeCallback)

    private val phoneInput = ChangeAccountButton(
        resources.translate("link_edit_number"),
        { navigator.back() },
    )
    private var smsCodeInput = Toolbar(resources.translate("sms_code")) { navigator.back() }

    /**
     * Starts as Loading with no data, so the screen shows progress until the first emitState.
     */
    private val stateLiveData = MutableStateFlow<State<SmsConfirmState>>(State.Loading())
    /**
     * Each collector logs every state value it receives.
     */
    val state = stateLiveData.asStateFlow().onEach {
        AppLogger.log(it.toString())
    }

    /**
     * Decides whether emitState publishes Loading or Success.
     */
    var isLoading = true
        private set

    /**
     * Single-flight gate: it is cleared before a submission and set again after the submission
     * finishes or fails, so input typed during a request is ignored.
     */
    var isAwaitingCode = true
        private set

    var phone: String = ""
        private set

    suspend fun onCodeEntered() {
        if (!codeInput.otp.isBlank()) {
            viewModelScope.launch { SetOtpErrorTextCoroutine(this@SmsConfirmViewModel).invoke() }
        }

        // A code that is not exactly six characters, or one typed while a request runs, returns
        // without any network call.
        if (codeInput.otp.length != 6 || !isAwaitingCode) return
        isAwaitingCode = false

        isLoading = true
        emitState()

        try {
            // isContactAuth takes precedence; the save case needs both a contact number and the
            // flag, otherwise mobile login is used.
            when {
                isContactAuth -> loginWithContact()
                contactNumber != null && isSaveNumber -> saveContact(contactNumber!!)
                else -> loginWithMobile()
            }
            isLoading = false
            isAwaitingCode = true
        } catch (ex: Exception) {
            isLoading = false
            // A fresh OtpCode with the same callback empties the field so the user can type again.
            codeInput = OtpCode(
                otp = "",
                onOtpChange = codeCallback,
            )
            // A null description from the mapper clears any previous error.
            error = errorMapper.describeError(ex)?.let { OtpError(it) }
            emitState()
            isAwaitingCode = true
        }
    }

    // The code field's callback (MultiActionFunction case 12) and the resend button (SwitchAction
    // case 6) call these.
    suspend fun changeOtpPass(code: String) = ChangeOtpCoroutine(this, code).invoke()

    suspend fun resendCode() = OnResendClickCoroutine(this).invoke()

    /**
     * Sends the OTP request that matches the current mode and records success or failure in
     * analytics; on failure it also updates error and re-emits.
     */
    suspend fun confirmSmsCode() {
        try {
            when {
                isContactAuth -> contactNumberRepository.sendOtpContactNumAuth(phone)
                isSaveNumber && contactNumber != null -> contactNumberRepository.sendOtpContactNumChange(phone, contactNumber!!)
                !isSaveNumber -> contactNumberRepository.sendOtpNew(phone)
            }

            analytics.track("login_otp_success", mapOf("account" to phone))
        } catch (ex: Exception) {
            val descriptionError: String? = errorMapper.describeError(ex)

            if (descriptionError != null) {
                analytics.track(
                    "login_otp_fail",
                    mapOf(
                        "account" to phone,
                        "text" to descriptionError,
                    ),
                )

                error = OtpError(descriptionError)
            } else {
                error = null
            }

            emitState()
        }
    }

    suspend fun saveContact(newNumber: String) {
        // If saving throws, the remaining steps are skipped and the exception reaches the caller's
        // catch block.
        changeContactRepository.saveContactNumber(phone, newNumber, codeInput.otp)

        codeInput = OtpCode(
            otp = "",
            onOtpChange = codeCallback,
        )
        // Clears the OTP stored for this phone once it has been used.
        contactNumberRepository.clearOtp(phone)
        emitState()
        navigator.back()
    }

    /**
     * Same finishing steps as loginWithContact, but calls the mobile login endpoint before opening
     * the screen from resultFactory.
     */
    suspend fun loginWithMobile() {
        val request = MobileAuthRequestBody(phone, codeInput.otp)
        authRepository.authMobileLoginNew(request)

        analytics.track("login_success", mapOf("account" to phone))

        codeInput = OtpCode(
            otp = "",
            onOtpChange = codeCallback,
        )
        contactNumberRepository.clearOtp(phone)
        emitState()
        navigator.navigateTo(resultFactory.getScreen())
    }

    suspend fun loginWithContact() {
        val request = MobileAuthRequestBody(phone, codeInput.otp)
        authRepository.authWithContactNum(request)
        analytics.track("login_success", mapOf("account" to phone))

        codeInput = OtpCode(
            otp = "",
            onOtpChange = codeCallback,
        )
        contactNumberRepository.clearOtp(phone)
        emitState()
        navigator.navigateTo(resultFactory.getScreen())
    }

    /**
     * Rebuilt from the current fields on each call; nothing is published between calls.
     */
    fun emitState() {
        val stateValue = SmsConfirmState(
            otpError = error,
            resendButton = timerText,
            toolbar = smsCodeInput,
            changeAccountButton = phoneInput,
            smsTitle = title,
            otpCode = codeInput,
        )

        if (isLoading) {
            stateLiveData.value = State.Loading(stateValue)
        } else {
            stateLiveData.value = State.Success(stateValue)
        }
    }

    fun setup(
        phone: String,
        parameter: ContactNumberParameter,
        isContactAuth: Boolean = false,
        isSaveNumber: Boolean = false,
    ) {
        this.isContactAuth = isContactAuth
        this.phone = phone
        this@SmsConfirmViewModel.isSaveNumber = isSaveNumber
        this.contactNumber = parameter.contactNumber
        // Contact and save modes take the toolbar and title from the parameter; plain login builds
        // the title from the translated hint and the formatted phone.
        if (isContactAuth || this.isSaveNumber) {
            smsCodeInput = parameter.toolbar
            title = parameter.smsTitle
        } else {
            title = SmsTitle(
                String.format(
                    resources.translate("sms_title_hint"),
                    PaymentFormatter.formatRussianPhone(phone),
                ),
            )
        }

        // Leaves loading before the countdown starts, so the timer's emissions are Success.
        isLoading = false
        viewModelScope.launch {
            // Used below as a millisecond timestamp of when the code was sent to this phone.
            val sentAt: Long = contactNumberRepository.getCooldownSeconds(this@SmsConfirmViewModel.phone)

            val elapsed = System.currentTimeMillis() - sentAt
            // Only a send between 1 ms and 2 minutes ago counts; zero, future or expired values
            // restart the cooldown from now.
            val isValidElapsed = elapsed in 1..<COOLDOWN_TIMER_MS

            val referenceTime = if (isValidElapsed) sentAt else System.currentTimeMillis()

            val resendEndTime = referenceTime + COOLDOWN_TIMER_MS
            // Example: a send 30,000 ms ago gives end = sentAt + 120,000 and (120,000 − 30,000) /
            // 1000 = 90 seconds; with no valid send the result is 120. Integer division drops the
            // fraction.
            val remainingSeconds = (resendEndTime - System.currentTimeMillis()) / 1000

            (1..remainingSeconds)
                .asFlow()
                .onStart {
                    // Launched in its own coroutine with the starting second count, before the
                    // first element arrives.
                    viewModelScope.launch {
                        DisableResendCoroutine(remainingSeconds, this@SmsConfirmViewModel).invoke()
                    }
                }
                .catch {
                    // Runs only if the flow throws.
                    viewModelScope.launch { EnableResendCoroutine(this@SmsConfirmViewModel).invoke() }
                }
                .onEach {
                    // Each element waits one second, so the displayed value runs from
                    // remainingSeconds − 1 down to 0, e.g. 89 … 0 for 90.
                    delay(1_000)
                }
                .collect {
                    val userReadableSeconds = remainingSeconds - it

                    timerText = ResendButton(userReadableSeconds.formatDuration())

                    emitState()
                }
        }
    }
}

/**
 * After 2 Minutes
 */
private const val COOLDOWN_TIMER_MS = (60 * 1_000 * 2L)
