/*
 * Fills the sheet's column with the continue-purchase screen. The title and button texts come from
 * the localization in the current dialog state. Because the state's value is read during
 * composition, the texts update when the dialog state changes. The lambda passed second calls
 * openBeeline on the screen state. Cancel starts a coroutine on the given scope that hides the
 * sheet.
 */
package ui.login.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mobileid.login.ContinuePurchaseLocalization
import mobileid.login.ContinuePurchaseScreen
import mobileid.login.LoginScreenState
import mobileid.login.LoginView

@Composable
fun ColumnScope.LoginContentSheetContent(
    viewModel: LoginScreenState,
    scope: CoroutineScope,
    sheetDialogState: State<LoginView.State>,
    state: ModalSheetState
) {
    val localization = sheetDialogState.value.localizationText
    ContinuePurchaseScreen(
        ContinuePurchaseLocalization(
            localization.purchaseTitle,
            localization.addButton,
            localization.cancelButton
        ),
        { viewModel.openBeeline() },
        cancelClicked = {
            scope.launch {
                // Closing is launched on the given scope because cancelClicked is not a suspend
                // callback while the sheet state call suspends.
                LoginContentScreenContinuation(state)
            }
        }
    )
}
