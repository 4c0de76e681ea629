/*
 * Declares the contract of the PIN entry screen: renderers read its State through the state flow
 * and send every user event through onAction as one of a closed set of PinAction values.
 */
package pin

import app.pin.keyboard.PinIndicatorState
import app.pin.keyboard.PinKeyboardState
import app.ui.contract.SlotContentRenderer
import kotlinx.coroutines.flow.StateFlow

internal interface PinViewModel : SlotContentRenderer {

    val state: StateFlow<State>

    fun onAction(action: PinAction)

    /**
     * Состояние экрана ввода пинкода
     */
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

    /**
     * Действия с экраном ввода пинкода
     */
    sealed interface PinAction {

        // Carries the pressed key as an Int; nothing in the type limits it to a single digit.
        data class DigitClick(val digit: Int) : PinAction

        data object BackspaceClick : PinAction

        data object ForgotClick : PinAction

        data object BiometryClick : PinAction

        data object BiometryShow : PinAction

        data object BiometrySuccess : PinAction

        data object BiometryCancel : PinAction
    }
}
