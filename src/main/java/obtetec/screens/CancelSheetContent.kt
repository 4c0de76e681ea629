/*
 * Supplies the body of the cancel confirmation sheet as ConfirmExitScreen, with a translated
 * title, text and stay-button label. Confirming calls onConfirmExit, and dismissing goes to an
 * ActionLambda built from the given scope and sheet state, the same state the hosting bottom sheet
 * uses.
 */
package obtetec.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.popup.ModalSheetState
import datepicker.ActionLambda
import kotlinx.coroutines.CoroutineScope
import localization.Translator

internal class CancelSheetContent(
    private val strings: Translator,
    private val onConfirmExit: () -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: ModalSheetState
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(sheetColumnScope: ColumnScope) {
        ConfirmExitScreen(
            title = strings.translate("are_you_sure_you_want_cancel_process"),
            text = strings.translate("yes_cancel_process_and_go_back"),
            stayButtonText = strings.translate("stay_on_this_page"),
            onConfirmExit = { onConfirmExit() },
            onDismiss = ActionLambda(scope, 3, sheetState)
        )
    }
}
