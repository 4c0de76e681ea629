/*
 * Drives a contact-phone verification flow: it loads server-driven screens from ObteTecRepository,
 * tracks the SMS resend countdown and stores the phone and PIN inputs as Compose state. Every
 * request launches a coroutine in viewModelScope, first cancels the previous job of the same kind,
 * and reports loading, error and the returned screens through one ObteTecState flow. The SMS code
 * check puts its screen into pinScreen when the screen has no sourceData, and into
 * registrationResultScreen when it has some. onResultButtonClick then reads tokens from that
 * result screen's sourceData, passes them to Preferences.auth and resets navigation to the PIN
 * screen.
 */
package my.beeline.hub.features.ls_router.ui

import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.features.ls_router.data.ObteTecRepository
import my.beeline.hub.features.ls_router.navigation.CreatePinProvider
import my.beeline.hub.navigation.Router
import my.beeline.hub.sdd.Action
import my.beeline.hub.sdd.PersonInfo
import my.beeline.hub.sdd.ServerDrivenDesignDto
import timber.log.Timber

class ObteTecViewModel(
    private val repo: ObteTecRepository,
    private val preferences: Preferences,
    private val router: Router,
    private val pinProvider: CreatePinProvider
) : ViewModel() {

    /**
     * Each field holds the latest job of one request kind, so the next call of that kind cancels
     * it and only the newest response updates the state.
     */
    private var contactScreenJob: Job? = null
    private var sendSmsJob: Job? = null
    private var validateSmsJob: Job? = null
    private var checkPinJob: Job? = null

    object Utility {
        /**
         * The countdown lasts 120000 ms, which is two minutes, and ticks once per 1000 ms.
         */
        const val TIME_COUNTDOWN = 120000L
        const val DEFAULT_TICK = 1000L
        /**
         * Formats a millisecond count as minutes and seconds. For example, 95000 gives 1 whole
         * minute and 95 % 60 = 35 seconds, so the result is "01:35".
         */
        fun Long.formatTime(): String {
            return String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(this),
                TimeUnit.MILLISECONDS.toSeconds(this) % 60
            )
        }
    }

    data class ObteTecState(
        val isLoading: Boolean = false,
        val error: String? = null,
        val startScreen: ServerDrivenDesignDto? = null,
        val startVerificationScreen: ServerDrivenDesignDto? = null,
        val targetScreen: ServerDrivenDesignDto? = null,
        val personalContactScreen: ServerDrivenDesignDto? = null,
        val pinScreen: ServerDrivenDesignDto? = null,
        val registrationResultScreen: ServerDrivenDesignDto? = null,
        val contactScreen: ServerDrivenDesignDto? = null
    )

    /**
     * The mutable flow is internal. Outside callers get only the read-only view from getUiState.
     * Each change goes through update with copy, so fields that are not named keep their previous
     * values.
     */
    internal val uiState = MutableStateFlow(ObteTecState())

    fun getUiState(): StateFlow<ObteTecState> = uiState.asStateFlow()
    /**
     * Holds the milliseconds left in the countdown, not seconds. It starts at 120000 and is
     * overwritten on each tick.
     */
    internal val timerSeconds = mutableLongStateOf(Utility.TIME_COUNTDOWN)
    private val timerActive = mutableStateOf(false)

    fun getTimerSeconds(): Long = timerSeconds.longValue

    fun isTimerActive(): Boolean = timerActive.value

    fun setTimerSeconds(value: Long) {
        timerSeconds.longValue = value
    }

    fun setTimerActive(value: Boolean) {
        timerActive.value = value
    }

    /**
     * The same timer instance is reused for every successful SMS send. Each start() counts down
     * again from the full 120000 ms.
     */
    private val timer = object : CountDownTimer(Utility.TIME_COUNTDOWN, Utility.DEFAULT_TICK) {
        override fun onTick(millisUntilFinished: Long) {
            Timber.d("onTick: $millisUntilFinished")
            setTimerSeconds(millisUntilFinished)
        }
        // Only clears the active flag. timerSeconds keeps the value from the last tick.
        override fun onFinish() {
            setTimerActive(false)
        }
    }

    /**
     * Cancelling here stops tick callbacks from writing into the state of a cleared ViewModel.
     */
    override fun onCleared() {
        timer.cancel()
        super.onCleared()
    }

    /**
     * getPhone and getPin return these MutableState objects themselves, so the UI can write to
     * them directly.
     */
    private val phoneInput = mutableStateOf("")
    private val pinInput = mutableStateOf("")
    /**
     * The subscriber number sent as the first argument of every repository call in this class.
     */
    private val ctnPhone = mutableStateOf("")
    internal val pinCode = mutableStateOf("")
    private val contactPhone = mutableStateOf("")

    fun getPhone(): MutableState<String> = phoneInput

    fun getPin(): MutableState<String> = pinInput

    fun getCtnPhone(): String = ctnPhone.value

    fun setCtnPhone(value: String) {
        ctnPhone.value = value
    }

    fun getPinCode(): String = pinCode.value

    fun setPinCode(value: String) {
        pinCode.value = value
    }

    fun getContactPhone(): String = contactPhone.value

    fun setContactPhone(value: String) {
        contactPhone.value = value
    }

    init {
        viewModelScope.launch {
        }
    }

    fun getContactScreen(
        person: PersonInfo
    ) {
        // Cancelling the running request lets a newer contact-screen load replace an older one.
        contactScreenJob?.cancel()
        val job = viewModelScope.launch {
            // Sets loading and clears any old error before the request starts.
            uiState.update {
                it.copy(
                    isLoading = true,
                    error = null
                )
            }
            try {
                val result = repo.getContactScreen(
                    getCtnPhone(),
                    person
                )
                if (result is ApiSuccess) {
                    val data = result.data
                    uiState.update {
                        it.copy(
                            isLoading = false,
                            contactScreen = data
                        )
                    }
                }
                if (result is ApiError) {
                    val message = result.message
                    uiState.update {
                        it.copy(
                            isLoading = false,
                            error = message
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Rethrowing the cancellation keeps a request that was cancelled by a newer call
                // from being reported as an error by the generic catch below.
                throw e
            } catch (e: Exception) {
                Timber.e("GetContactScreen: $e")
                uiState.update {
                    it.copy(
                        isLoading = false,
                        error = e.localizedMessage
                    )
                }
            }
        }
        contactScreenJob = job
        // Logs the completion cause of the job. The cause is null on normal completion.
        job.invokeOnCompletion {
            Timber.e(it)
        }
    }

    /**
     * Setting pinScreen to null lets the same PIN screen be shown again after a later validation.
     */
    fun clearPinScreen() = viewModelScope.launch {
        uiState.update {
            it.copy(
                pinScreen = null
            )
        }
    }

    fun onResultButtonClick(action: Action?) {
        // Only this one action URL leads to authorization. Any other action, including null, does
        // nothing.
        if (action?.url == "https://app.example/dashboard") {
            // Authorize with the received tokens and open the pin creation screen
            val resultScreen = getUiState().value.registrationResultScreen
            // The tokens come from the sourceData that validateSMSCode stored with the
            // registration result screen.
            val props = resultScreen?.sourceData

            // A missing key gives an empty string, and "expires-in" falls back to 0 when it is
            // missing or not numeric. For example, "3600" becomes 3600L, while "abc" becomes 0L.
            preferences.auth(
                getCtnPhone(),
                props?.get("access-token") ?: "",
                props?.get("refresh-token") ?: "",
                props?.get("expires-in")?.toLongOrNull() ?: 0L,
                props?.get("id-token") ?: ""
            )
            // Replaces the whole navigation chain, so back navigation cannot return to the
            // verification screens.
            router.newRootChain(pinProvider.getPinScreen())
        }
    }

    fun deeplinkToMethod(deeplink: String?): String? {
        val methodName: String? = deeplink?.removeDomain()
        // Maps a deeplink to a method name. "ls-personal-contact" gets "/true" appended, and any
        // unknown name, or a null deeplink, returns null.
        return when (methodName) {
            "contact-sms-send" -> {
                // A repeated send cancels the earlier request that is still pending.
                sendSmsJob?.cancel()
                sendSmsJob = viewModelScope.launch {
                    val resultSendMessage = repo.sendContactOTP(
                        getCtnPhone(), getContactPhone()) is ApiSuccess
                    // The countdown starts only when the repository call returns ApiSuccess. Other
                    // results leave the timer as it was.
                    if (resultSendMessage) {
                        setTimerActive(true)
                        timer.start()
                    }
                }
                sendSmsJob?.invokeOnCompletion { cause ->
                    cause?.let { Timber.e(it) }
                }
                methodName
            }
            "contact-sms-verify" -> methodName
            "check-pin-code" -> {
                checkPinJob?.cancel()
                checkPinJob = viewModelScope.launch {
                }
                checkPinJob?.invokeOnCompletion { cause ->
                    cause?.let { Timber.e(it) }
                }
                methodName
            }
            "ls-personal-contact" -> "$methodName/true"
            else -> null
        }.also {
            // Logs whatever value is returned, including null.
            Timber.d("DeeplinkToMethod: $it")
        }
    }

    fun validateSMSCode(code: String) {
        // Cancels any earlier code check, so a quick second submission supersedes the first.
        validateSmsJob?.cancel()
        validateSmsJob = viewModelScope.launch {
            uiState.update {
                it.copy(
                    isLoading = true,
                    error = null
                )
            }
            try {
                val result = repo.validateSMSCode(
                    getCtnPhone(),
                    getContactPhone(),
                    code
                )
                if (result is ApiSuccess) {
                    val data = result.data
                    val map = data.sourceData
                    // A result without sourceData is treated as the PIN screen. A result with
                    // sourceData is kept as the registration result, whose tokens
                    // onResultButtonClick reads later.
                    if (map == null) {
                        uiState.update {
                            it.copy(
                                isLoading = false,
                                pinScreen = data
                            )
                        }
                    } else {
                        uiState.update {
                            it.copy(
                                isLoading = false,
                                registrationResultScreen = data
                            )
                        }
                    }
                }
                if (result is ApiError) {
                    val message = result.message
                    uiState.update {
                        it.copy(
                            isLoading = false,
                            error = message
                        )
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                uiState.update {
                    it.copy(
                        isLoading = false,
                        error = e.localizedMessage
                    )
                }
            }
        }
        // Logs only a failure or cancellation cause. Normal completion passes null and logs
        // nothing.
        validateSmsJob?.invokeOnCompletion {
            it?.let { e ->
                Timber.e(e)
                return@invokeOnCompletion
            }
        }
    }
}
