/*
 * Shows a full diagnostic scan and turns the view model's state into UI. uiState is collected from
 * SyriTroProcessViewModel, and each value picks one of four bodies: an error screen with retry, a
 * scan-in-progress view, nothing, or a handoff of the finished status to the caller. A bottom
 * sheet with retry, cancel and order-list actions sits behind the content, and the sheetExpanded
 * flag drives it through a LaunchedEffect.
 */
package my.beeline.android.syritro.features.diagnostic.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.android.syritro.di.FIX_DIAGNOSTICS_SCOPE
import my.beeline.android.syritro.features.diagnostic.model.SyriTroFullscanStatus
import my.beeline.android.syritro.features.diagnostic.ui.components.SyriTroBottomSheetContent
import my.beeline.android.syritro.features.diagnostic.ui.components.SyriTroFullScanProcess
import my.beeline.android.syritro.ui.components.SyriTroErrorScreen
import my.beeline.hub.localization.LocalizationManager
import org.koin.androidx.compose.getKoin
import org.koin.androidx.compose.koinViewModel

/**
 * The default view model comes from the Koin scope with the FIX_DIAGNOSTICS_SCOPE id, which is
 * fetched or created on first use, so callers in that scope share one instance.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SyriTroProcessScreen(
    lm: LocalizationManager,
    onStatus: (SyriTroFullscanStatus) -> Unit,
    onCancelDiagnosticClick: () -> Unit,
    openOrderList: () -> Unit,
    model: SyriTroProcessViewModel = koinViewModel(
        scope = getKoin().getOrCreateScope(FIX_DIAGNOSTICS_SCOPE.value, FIX_DIAGNOSTICS_SCOPE)
    ),
) {


    val uiState = model.uiState.collectAsState()

    val scaffoldState = rememberBottomSheetScaffoldState()

    val sheetExpanded = remember { mutableStateOf<Boolean>(false) }
    // With zero peek height a collapsed sheet takes no space, so the sheet is seen only when
    // expanded.
    val sheetPeekHeight = 0.dp

    BottomSheetScaffold(
        sheetContent = {
            SyriTroBottomSheetContent(
                lm = lm,
                onDescriptionClick = openOrderList,
                onRetryDiagnosticsClick = { sheetExpanded.value = false; model.startFullScan() },
                onCancelClick = remember(sheetExpanded, onCancelDiagnosticClick) {
                    {
                        // Closes the sheet before the caller handles the cancel.
                        sheetExpanded.value = false
                        onCancelDiagnosticClick()
                    }
                },
            )
        },
        scaffoldState = scaffoldState,
        sheetPeekHeight = sheetPeekHeight,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            when (val state = uiState.value) {
                is SyriTroProcessUIState.Error -> SyriTroErrorScreen(
                    lm = lm,
                    onActionButtonClick = model::startFullScan,
                    actionButtonText = lm.getString("syritro.fail.button.retry")
                )

                // The scan is stopped in the model first, and only then is the cancel reported up.
                SyriTroProcessUIState.Loading -> {
                    SyriTroFullScanProcess(
                        lm = lm,
                        onClick = {
                            model.stopFullScan()
                            onCancelDiagnosticClick()
                        }
                    )
                }

                SyriTroProcessUIState.None -> {
                }

                is SyriTroProcessUIState.Status -> {
                    // The status is marked handled in the model before it is passed to onStatus.
                    model.onStatusHandled()
                    onStatus(state.status)
                }
            }

        }
    }

    // Keyed on the flag, so each change relaunches the effect; expand and collapse suspend while
    // the sheet animates.
    LaunchedEffect(sheetExpanded.value) {
        if (sheetExpanded.value) scaffoldState.bottomSheetState.expand() else scaffoldState.bottomSheetState.collapse()
    }
}
