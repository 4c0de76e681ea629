/*
 * Holds the PIN check screen state and logs in once the code or biometry is accepted. The state is
 * one MutableStateFlow, seeded with translated texts, the biometry flag, a one-shot
 * session-expired message and an optional biometric prompt, and every change goes through update
 * and copy. loginWithCode reports success through the state callback, refreshes auth, then either
 * resolves the next destination and sends it through the event callback, or resets the input and
 * shows the error.
 */
package app.pin.check

import app.analytics8.Event
import my.beeline.hub.ui.auth.pin.domain.PinBuilder
import app.flow.DeeplinkResolver
import app.pin.keyboard.PinIndicatorState
import app.pin.keyboard.PinKeyboardState
import my.beeline.hub.ui.auth.pin.domain.RefreshAuthUseCase
import app.screens3.ScreenNavigator
import app.startup.StartupTracking
import app.viewmodel2.ScopedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import localization.Translator
import mobileid.usertype.CheckDependencies
import mobileid.usertype.UserTypeSyncer
import my.beeline.hub.core.common.UiText
import navigation.destinations.NavigationAction
import navigation.destinations.PinEvent
import pin.BiometricPromptState
import pin.PinViewModel
import app.money.Failure

internal class CheckPinViewModel(
    val deps: CheckDependencies,
    val analytics: ScreenNavigator,
    val event: (Any?) -> Any?,
    val state: (Any?) -> Any?,
    val pinChecker: UserTypeSyncer,
    resources: Translator
) : ScopedViewModel() {

    /**
     * Both the stored fingerprint preference and the platform check must be true; this is declared
     * above _state because Kotlin runs initializers in order, and _state and buildBiometryPrompt
     * read it.
     */
    private val biometryAvailable: Boolean = deps.repo.userType.api.let { biometricData ->
        biometricData.preferences.isFingerprint && biometricData.api.isBiometricAvailable()
    }

    /**
     * The flag is read first and then cleared, so the session-expired text appears on one opening
     * of this screen only.
     */
    private val _state = MutableStateFlow(
        PinViewModel.State(
            toolbarTitle = resources.translate("access_code"),
            title = resources.translate("pin_action_check"),
            forgotButtonText = resources.translate("pin_action_forget"),
            pinKeyboardState = PinKeyboardState(biometryAvailable),
            error = resources.translate("session_expired").takeIf { deps.useCases.thirdRepo.tracker.run { isSessionExpired.also { clear() } } },
            biometricPromptState = buildBiometryPrompt()
        )
    )

    val uiState: StateFlow<PinViewModel.State> = _state.asStateFlow()

    val pinInput = PinBuilder()

    init {
        state.invoke(PinEvent.PinScreenShown.INSTANCE)

        // With no startup tracker set nothing happens; otherwise this screen records the startup
        // event and stops the trace.
        StartupTracking.tracker?.let { tracker ->
            val startEvent = tracker.eventFactory.create()
            tracker.analytics.track(startEvent)
            tracker.trace.value.stop()
        }
    }

    /**
     * Gives null when biometry is unavailable. Otherwise the prompt use case picks fingerprint or
     * face-unlock texts.
     */
    private fun buildBiometryPrompt(): BiometricPromptState? =
        deps.repo.userType.usecase.takeIf { biometryAvailable }?.execute()?.run {
            BiometricPromptState(
                UiText.Plain(title),
                UiText.Plain(message),
                UiText.Plain(negativeButtonText)

            )
        }


    /**
     * Carries every constructor argument except the two callbacks, so the factory can keep one
     * object and the component passes its parts on.
     */
    internal class CheckPinDependencies(
        val deps: CheckDependencies,
        val analytics: ScreenNavigator,
        val resources: Translator,
        val pinChecker: UserTypeSyncer
    )

    /** A fresh prompt state on each click, so the view shows the prompt again after it was used. */
    fun showBiometryPrompt() = _state.update { it.copy(biometricPromptState = buildBiometryPrompt()) }

    /** Reset once shown, so the prompt is not shown again on the next collection. */
    fun clearBiometryPrompt() = _state.update { it.copy(biometricPromptState = null) }

    /**
     * Keeps the indicator's first value and takes the filled count from pinInput, so after clear
     * or deleteLast the dots match the input; null removes the error.
     */
    fun showError(error: String?) =
        _state.update {
            it.copy(
                pinIndicatorState = PinIndicatorState(it.pinIndicatorState.length, pinInput.length),
                error = error
            )
        }

    /**
     * Order matters: PinSuccess is reported and loading shown before the policy update and
     * firstRepo run, whose result picks success or failure.
     */
    suspend fun loginWithCode() {
        state.invoke(PinEvent.PinSuccess.INSTANCE)
        _state.update { it.copy(
            isLoading = true
        ) }

        deps.useCases.userTypeUseCase.policy.update()
        val result = deps.useCases.firstRepo.execute()
        when (result) {
            RefreshAuthUseCase.Result.Success -> {
                analytics.logEvent(Event(name = "login_code_success"))

                // Launched in scope, so loginWithCode returns before validation, user-type sync
                // and deeplink resolution finish; isLoading is not reset on this path.
                scope.launch {
                    deps.gateway.phoneValidator.execute()
                    pinChecker.syncUserType()
                    val action = deps.gateway.deeplinkResolver.resolve()

                    // OtherDestination becomes NoAction, so nothing navigates; a Deeplink keeps
                    // its url.
                    val navigationAction = when (action) {
                        DeeplinkResolver.NavigationAction.Main -> NavigationAction.MainScreen
                        is DeeplinkResolver.NavigationAction.Deeplink -> NavigationAction.Deeplink(action.url)
                        is DeeplinkResolver.NavigationAction.OtherDestination -> NavigationAction.NoAction
                        is DeeplinkResolver.NavigationAction.NavigateBack -> NavigationAction.NavigateBack
                    }

                    event.invoke(navigationAction)
                }
            }

            is RefreshAuthUseCase.Result.Error -> {
                // On failure the phone vibrates for 300 ms, the input is emptied, the message
                // shown and loading ended, so the user can type again.
                deps.repo.repo.pinState.vibrate(300.milliseconds)
                pinInput.clear()
                showError(result.message)
                _state.update { it.copy(isLoading = false) }

            }
        }

    }


}
