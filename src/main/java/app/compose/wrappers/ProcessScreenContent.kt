/*
 * Draws the full-scan screen body in a full-size, centered Box, chosen by the ScanState held in
 * processView. Scanning shows the progress UI with a remembered action lambda. Failed shows an
 * error screen whose retry calls startFullScan on the view model. Status passes the found
 * ProblemType to loadDeferred, and Initial draws nothing.
 */
package app.compose.wrappers

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.lambdas.ProcessActionLambda
import syritro.ui.components.ErrorScreen
import app.syritro.ui.SyriTroFullScanProcess
import localization.Translator
import syritro.ProblemType

internal class ProcessScreenContent(
    processView: MutableState<ScanState>,
    colorResources: Translator,
    viewModel: SyriTroProcessViewModel,
    onAction: () -> Unit,
    loadDeferred: (ProblemType) -> Unit,
) {

    /**
     * Read during composition, so a new value recomposes invoke() and switches the branch.
     */
    private val processView: MutableState<ScanState>
    private val colorResources: Translator
    private val viewModel: SyriTroProcessViewModel
    private val onAction: () -> Unit
    private val loadDeferred: (ProblemType) -> Unit

    init {
        this.processView = processView
        this.colorResources = colorResources
        this.viewModel = viewModel
        this.onAction = onAction
        this.loadDeferred = loadDeferred
    }

    @Composable
    fun invoke(
        it: PaddingValues,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {

            when (val value = processView.value) {
                is ScanState.Scanning -> {
                    // Keyed on viewModel and onAction, so the lambda is rebuilt only when one of
                    // them changes.
                    val onScanAction = remember(viewModel, onAction) {
                        ProcessActionLambda(viewModel, 1, onAction)
                    }
                    SyriTroFullScanProcess(
                        colorResources,
                        onScanAction,
                    )
                }

                is ScanState.Status -> {
                    // Resets the view model's flow to Initial and then passes the status on. Both
                    // run directly in composition, so they repeat on each recomposition for as
                    // long as processView still holds this Status.
                    viewModel.stateFlow.value = ScanState.Initial
                    loadDeferred(value.status)
                }

                is ScanState.Failed -> {
                    val retryButtonLabel = colorResources.translate("syritro.fail.button.retry")
                    ErrorScreen(
                        colorResources,
                        viewModel::startFullScan,
                        retryButtonLabel,
                    )
                }

                else -> {}
            }
        }
    }
}
