/*
 * Renders the transaction details sheet body from the consumption state held in uiState. The body
 * fills the available space and paints the theme surface background with a rectangular shape. Its
 * cancel action launches DorleRenLoadSuspend in the given scope, which calls show() on galravel.
 */
package app.dorleren.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.popup.ModalSheetState
import app.transaction.compose.TransactionDetailsBottomSheetContent
import consumption.ConsumptionContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sheet.SheetContentScope
import theme2.AppColors

class DorleRenSheetContent(
    private val scope: CoroutineScope,
    private val galravel: ModalSheetState,
    private val uiState: State<ConsumptionContract.ConsumptionState>,
) {
    @Composable
    operator fun SheetContentScope.invoke() {
        val modifier =
            Modifier.Companion
                .fillMaxSize()
                .background(
                    AppColors.LocalColors.current.surface.main.palette
                        .background,
                    RectangleShape,
                )

        // Reading uiState.value during composition makes this content recompose whenever the state
        // changes.
        TransactionDetailsBottomSheetContent(
            transactionDetails = uiState.value.transactionDetails,
            onCancel =
            remember(
                scope,
                galravel,
            ) {
                {
                    // The lambda is remembered per scope and galravel pair, and launch lets this
                    // plain callback run suspend code.
                    scope.launch {
                        DorleRenLoadSuspend(galravel).invoke(this)
                    }
                }
            },
            modifier = modifier,
        )
    }
}
