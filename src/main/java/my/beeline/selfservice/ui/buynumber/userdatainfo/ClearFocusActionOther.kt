/*
 * Keyboard action handler with the same steps as ClearFocusAction: clears focus, then hides the
 * keyboard if a controller was given.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ClearFocusActionOther(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope): Unit {
        // Focus is cleared without forcing, so a focus-capturing element is not released.
        focusManager.clearFocus(false)
        keyboardController?.hide()
    }
}
