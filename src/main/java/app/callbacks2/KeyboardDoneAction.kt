/*
 * A keyboard action that clears focus through the FocusManager held as sheet, then hides the
 * software keyboard through the controller held as focusManager.
 */
package app.callbacks2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardDoneAction(
    private val sheet: FocusManager,
    private val focusManager: SoftwareKeyboardController?,
    private val kind: Int
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActions: KeyboardActionScope) {
        sheet.clearFocus(false)
        // A null controller skips the hide.
        focusManager?.hide()
    }
}
