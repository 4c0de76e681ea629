/*
 * Click handler that clears focus and then asks for the document type bottom sheet.
 */
package my.beeline.selfservice.ui.buynumber.userdataregister

import androidx.compose.ui.focus.FocusManager

private class UserDataRegisterFocusClick(
    val focusManager: FocusManager,
    val showDocTypeBottomSheetClicked: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // Unforced clear, so a focus target may keep focus.
        focusManager.clearFocus(false)
        showDocTypeBottomSheetClicked()
    }
}
