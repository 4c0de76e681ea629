package ui.login.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mobileid.login.ContinuePurchaseLocalization
import mobileid.login.ContinuePurchaseScreen
import mobileid.login.LoginScreenState
import mobileid.login.LoginViewModel

@Composable
fun ColumnScope.LoginContentSheetContent(
    viewModel: LoginViewModel,
    scope: CoroutineScope,
    sheetDialogState: MutableState<LoginScreenState.State>,
    state: ModalSheetState
) {
    // Reads the state value during composition, so a new value recomposes the sheet with the new
    // texts.
    val localization = sheetDialogState.value.localizationText
    ContinuePurchaseScreen(
        ContinuePurchaseLocalization(
            localization.accountLogin,
            localization.mobileNumberLogin,
            localization.joinService
        ),
        { viewModel.onContinueProcessClick() },
        onClose = {
            scope.launch {
                // Closing is launched on the given scope because onClose is not a suspend callback
                // while the sheet state call suspends.
                LoginContentSecondContinuation(state)
            }
        }
    )
}
