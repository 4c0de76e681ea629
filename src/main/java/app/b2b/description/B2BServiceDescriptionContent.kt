package app.b2b.description

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.b2b.contract.B2BServiceDescriptionComponent
import app.popup.ModalSheetValue
import app.popup.rememberModalSheetState
import my.beeline.hub.designsystem.component.bottomsheet.InitiumModalBottomSheet
import kotlinx.coroutines.launch

/**
 * Screen for one service: the info list with an action button, inside a modal sheet that shows the
 * connect flow or its result.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun B2BServiceDescriptionContent(
    component: B2BServiceDescriptionComponent,
    modifier: Modifier
) {
    val state by component.state.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    // The sheet starts hidden and is shown only from the effect below.
    val sheetState = rememberModalSheetState(ModalSheetValue.Hidden, true)
    // Re-runs and calls show() every time isBottomSheetVisible changes value.
    LaunchedEffect(state.isBottomSheetVisible) {
        sheetState.show()
    }
    InitiumModalBottomSheet(
        sheetContent = {
            ConnectServiceSheetContent(
                state = state,
                component = component,
                onDismiss = { scope.launch { sheetState.hide() } }
            )
        },
        modifier = modifier,
        state = sheetState.state
    ) {
        // The sheet wraps the page, so the service info stays underneath while the sheet is open.
        ServiceInfoContent(
            state = state,
            modifier = Modifier,
            onButtonClick = component::onButtonClick
        )
    }
}
