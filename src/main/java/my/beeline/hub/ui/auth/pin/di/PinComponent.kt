/*
 * Defines the contract of a PIN screen component. The UI observes State and sends user actions
 * back through onEvent, and the implementation answers with a new State.
 */
package my.beeline.hub.ui.auth.pin.di

import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.ui.auth.pin.ui.PinIndicatorState
import my.beeline.hub.ui.auth.pin.ui.PinKeyboardState

interface PinComponent {
    val state: StateFlow<State>

    fun onEvent(event: Event)

    sealed interface Event {
        object BiometryClick : Event
        object BiometrySuccess : Event
        object BiometryCancel : Event
        object BiometryShow : Event
        object ForgotClick : Event
        object BackspaceClick : Event
        // Carries the pressed key's value. No range is enforced here, so any Int reaches onEvent.
        data class DigitClick(val digit: Int) : Event
    }

    data class State(
        val toolbarTitle: String,
        val title: String,
        val pinIndicatorState: PinIndicatorState = PinIndicatorState(),
        val pinKeyboardState: PinKeyboardState = PinKeyboardState(),
        val forgotButtonText: String? = null,
        val error: String? = null,
        val isLoading: Boolean = false,
        val biometricPromptState: BiometricPromptState? = null,
    )
}
