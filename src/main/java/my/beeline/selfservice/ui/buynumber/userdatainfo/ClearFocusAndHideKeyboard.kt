/*
 * Keyboard action handler that clears focus from the current field and hides the soft keyboard;
 * the action scope is not used.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class ClearFocusAndHideKeyboard(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?
) : (KeyboardActionScope) -> Unit{
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
        // The controller may be null, in which case only the focus is cleared.
        keyboardController?.hide()
    }
}
