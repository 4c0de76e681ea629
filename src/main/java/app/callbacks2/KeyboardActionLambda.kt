/*
 * Handles a keyboard IME action by clearing focus with clearFocus(false) and then hiding the
 * software keyboard if a controller was supplied; both caseIndex branches run the same steps and
 * return Unit.
 */
package app.callbacks2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * (Any?) -> Any? lambda for keyboard actions: clears focus and hides the keyboard.
 */
class KeyboardActionLambda(
    private val focusState: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val caseIndex: Int,
) : ((Any?) -> Any?) {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            // The argument is only type-checked as a KeyboardActionScope and is never read; any
            // other argument type throws ClassCastException.
            val actions = p1 as KeyboardActionScope
            focusState.clearFocus(false)
            if (keyboardController != null) {
                keyboardController.hide()
            }

            Unit
        }
        else -> {
            val actions = p1 as KeyboardActionScope
            focusState.clearFocus(false)
            if (keyboardController != null) {
                keyboardController.hide()
            }

            Unit
        }
    }
}
