/*
 * Keyboard action handler that drops focus and hides the software keyboard when a controller
 * exists; the scope argument is ignored.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ClearFocusAction(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope): Unit {
        // With force set to false, a focused element that captures focus keeps it.
        focusManager.clearFocus(false)
        keyboardController?.hide()
    }
}
