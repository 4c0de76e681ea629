/*
 * Drives the PIN entry screen for a returning user. UI events arrive through onEvent, change a
 * private PinBuilder, and are mirrored into an immutable PinComponent.State exposed as a
 * StateFlow. Two paths lead to refreshAuth: a complete PIN that checkPin accepts, or a biometry
 * success. refreshAuth marks the screen as loading, refreshes authorization and, on success,
 * navigates to the main screen and then to any stored deeplink. A rejected PIN increments the
 * attempt counter, and the user is logged out once that use case reports them blocked. In this
 * class the indicator's filled count is written only by showError, together with the error text.
 */
package my.beeline.hub.ui.auth.pin.presentation.check

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.PinAnalytics
import my.beeline.hub.decompose.viewmodel.InstanceKeeperViewModel
import my.beeline.hub.deeplink.DeeplinkHolder
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.MainScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.performance.shared.PerformanceService
import my.beeline.hub.trace.AuthorizedLaunchToPinTrace
import my.beeline.hub.trace.PinSuccessToMainTrace
import my.beeline.hub.ui.auth.pin.di.BiometricPromptState
import my.beeline.hub.ui.auth.pin.di.PinComponent
import my.beeline.hub.ui.auth.pin.domain.CheckPinUseCases
import my.beeline.hub.ui.auth.pin.domain.IncrementPinAttemptUseCase
import my.beeline.hub.ui.auth.pin.domain.PinBuilder
import my.beeline.hub.ui.auth.pin.domain.RefreshAuthUseCase
import my.beeline.hub.ui.auth.pin.ui.PinKeyboardState

class CheckPinViewModel(
    private val useCases: CheckPinUseCases,
    private val pinAnalytics: PinAnalytics,
    private val router: Router,
    private val deeplinkHolder: DeeplinkHolder,
    private val performanceService: PerformanceService,
    localizationManager: LocalizationManager
) : InstanceKeeperViewModel() {

    /**
     * Read once at construction. It is declared before _stateFlow because property initializers
     * run top to bottom, and both the initial state and createBiometryPrompt depend on it.
     */
    private val biometryEnabled = useCases.hardware.biometry.checkEnabled.execute()
    /**
     * The session-expired text becomes the initial error only when checkSessionExpiredAndClear
     * returns true; otherwise takeIf yields null and no error shows. With biometry enabled, the
     * first state already carries a prompt request.
     */
    private val _stateFlow = MutableStateFlow(
        PinComponent.State(
            toolbarTitle = localizationManager.getString("access_code"),
            title = localizationManager.getString("pin_action_check"),
            pinKeyboardState = PinKeyboardState(
                isShowBiometry = biometryEnabled
            ),
            forgotButtonText = localizationManager.getString("pin_action_forget"),
            error = localizationManager.getString("session_expired")
                .takeIf { useCases.auth.checkSessionExpiredAndClear.execute() },
            biometricPromptState = if (biometryEnabled) {
                useCases.hardware.biometry.createPrompt.execute()
            } else null
        )
    )
    val state: StateFlow<PinComponent.State> = _stateFlow.asStateFlow()

    private val pinBuilder = PinBuilder()

    init {
        // Ends the launch-to-PIN trace as soon as this model exists; refreshAuth then starts a
        // separate trace from PIN success onward.
        performanceService.stopTrace(AuthorizedLaunchToPinTrace)
        useCases.activateExperiments.execute()
    }

    private fun createBiometryPrompt(): BiometricPromptState? =
        if (biometryEnabled) useCases.hardware.biometry.createPrompt.execute() else null

    private suspend fun refreshAuth() {
        performanceService.startTrace(PinSuccessToMainTrace)
        // isLoading is reset only in the Error branch; after Success it stays true while
        // navigation runs.
        _stateFlow.update { it.copy(isLoading = true) }
        useCases.auth.updatePinSessionUseCase.execute()
        when (val result = useCases.auth.refreshAuth.execute()) {
            RefreshAuthUseCase.Result.Success -> {
                pinAnalytics.loginSuccess()
                // Navigation runs in its own coroutine. MainScreen is pushed before
                // DeepLinkScreen, so the deeplink target sits on top of the main screen.
                viewModelScope.launch {
                    val deeplink = deeplinkHolder.popDeeplink()
                    router.navigateTo(MainScreen())
                    if (deeplink != null) {
                        router.navigateTo(DeepLinkScreen(deeplink))
                    }
                }
            }

            is RefreshAuthUseCase.Result.Error -> {
                useCases.hardware.vibrate.execute()
                // Clearing here resets the entered digits, and showError refreshes the indicator.
                pinBuilder.clear()
                showError(result.message)
                _stateFlow.update { it.copy(isLoading = false) }
            }

            else -> Unit
        }
    }

    /**
     * Copies the builder's current length into the indicator along with the message. Passing null
     * clears the error, so each key press both hides an earlier error and keeps the indicator in
     * sync.
     */
    private fun showError(message: String?) {
        _stateFlow.update {
            it.copy(pinIndicatorState = it.pinIndicatorState.copy(filled = pinBuilder.length), error = message)
        }
    }

    fun onEvent(event: PinComponent.Event) {
        when (event) {
            is PinComponent.Event.DigitClick -> {
                // append returns false once the PIN is complete
                val pinCompleted = !pinBuilder.append(event.digit)
                // This runs after append, so the indicator shows the full length at the moment the
                // PIN completes.
                showError(null)

                if (pinCompleted) {
                    val pin = pinBuilder.string
                    if (useCases.checkPin.execute(pin)) {
                        viewModelScope.launch {
                            refreshAuth()
                        }
                    } else {
                        useCases.hardware.vibrate.execute()
                        pinBuilder.clear()

                        // Blocked logs the user out, and Error shows the message. Because the
                        // builder was just cleared, showError also drops the indicator to zero.
                        // Other results change nothing here.
                        when (val result = useCases.incrementPinAttempt.execute()) {
                            is IncrementPinAttemptUseCase.Result.Blocked -> {
                                pinAnalytics.noNumberOfAttemptsLeft()
                                useCases.auth.logout.execute()
                            }

                            is IncrementPinAttemptUseCase.Result.Error -> showError(result.message)

                            else -> Unit
                        }
                    }
                }
            }

            is PinComponent.Event.BackspaceClick -> {
                pinBuilder.deleteLast()
                showError(null)
            }

            // Requests a new prompt by storing a fresh BiometricPromptState; createBiometryPrompt
            // returns null when biometry is disabled.
            PinComponent.Event.BiometryClick -> viewModelScope.launch {
                _stateFlow.update { it.copy(biometricPromptState = createBiometryPrompt()) }
            }

            PinComponent.Event.ForgotClick -> {
                pinAnalytics.onForgetPinClick()
                useCases.auth.logout.execute()
            }

            // Nulling the prompt once the UI reports it shown makes biometricPromptState a
            // one-shot request. It is non-null only between a request and the following
            // BiometryShow event.
            PinComponent.Event.BiometryShow -> viewModelScope.launch {
                _stateFlow.update { it.copy(biometricPromptState = null) }
            }
            // Biometry success skips checkPin and the attempt counter and goes straight to
            // refreshAuth.
            PinComponent.Event.BiometrySuccess -> {
                pinAnalytics.onBiometrySuccess()
                viewModelScope.launch {
                    refreshAuth()
                }
            }

            PinComponent.Event.BiometryCancel -> pinAnalytics.onBiometryCancel()
        }
    }
}
