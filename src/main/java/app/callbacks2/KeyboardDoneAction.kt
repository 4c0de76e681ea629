package app.callbacks2

import androidx.compose.foundation.text.KeyboardActionScope
import focus.FocusStateHolder
import keyboard.KeyboardControllerHolder

/**
 * Kind is stored but never read, so every instance behaves the same way.
 */
class KeyboardDoneAction(
    private val sheet: FocusStateHolder,
    private val focusManager: KeyboardControllerHolder?,
    private val kind: Int
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActions: KeyboardActionScope) {
        sheet.setFocused(false)
        // A null controller only skips hiding the keyboard, and focus is still cleared.
        focusManager?.hide()
    }
}
