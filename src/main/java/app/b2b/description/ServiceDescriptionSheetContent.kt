/*
 * Fills a bottom sheet with connect-service content, passing it the sheet state and texts from the
 * screen state and sending its buttons either to the component or to the sheet.
 */
package app.b2b.description

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.popup.ModalSheetState
import bottomsheet2.ConnectServiceBottomSheetContent
import valvono.di.B2BServiceDescriptionView
import valvono.di.DefaultB2BServiceDescriptionComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The scope must outlive the click, because hiding the sheet is a suspend call that the hide
 * button launches in it.
 */
@Composable
public fun ColumnScope.ServiceDescriptionSheetContent(
    viewModel: DefaultB2BServiceDescriptionComponent,
    scope: CoroutineScope,
    sheetState: ModalSheetState,
    state: State<B2BServiceDescriptionView.State>
) {
    // Every text is null when connectServiceBottomSheetInfo is null. Connect and try-again go to
    // the component, while hide only launches refreshServiceDescription.
    ConnectServiceBottomSheetContent(
        bottomSheetState = state.value.connectServiceBottomSheetState,
        title = state.value.connectServiceBottomSheetInfo?.title,
        subtitle = state.value.connectServiceBottomSheetInfo?.subtitle,
        connectButtonText = state.value.connectServiceBottomSheetInfo?.buttonText,
        hideButtonText = state.value.connectServiceBottomSheetInfo?.dismissButtonText,
        onConnectServiceClick = viewModel::onConnectService,
        onHideButtonClick = {
            scope.launch { refreshServiceDescription(sheetState) }
        },
        onTryAgainButtonClick = viewModel::navigateToPayment,
        modifier = Modifier.fillMaxWidth(),
        onLinkClick = {},
    )
}
