/*
 * Renders the service description screen from a state holder, putting a loading dialog and a
 * disconnect confirmation over either a status result or the service info. Each flag is read from
 * state.value, so a new state from the component redraws the matching part. Clicks go back to the
 * component: dismissing the alert resets state, confirming executes an order, the status button
 * opens the main screen, and the info button toggles the connection.
 */
package app.b2b.description

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import valvono.di.B2BServiceDescriptionView
import valvono.di.DefaultB2BServiceDescriptionComponent
import app.welnetra.B2BServiceStatusContent
import my.beeline.hub.design.component.CircularProgress

/**
 * The screen's body.
 *
 * @param [viewModel] The Component for the screen.
 * @param [state] The current screen state.
 * @param [paddingValues] Padding values from the scaffold.
 */
@Composable
public fun ServiceDescriptionBody(
    viewModel: DefaultB2BServiceDescriptionComponent,
    state: State<B2BServiceDescriptionView.State>,
    paddingValues: PaddingValues,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues = paddingValues),
        contentAlignment = Alignment.Center,
    ) {
        if (state.value.isLoading) {
            // The empty dismiss handler keeps the spinner up until isLoading turns false, so back
            // presses and outside taps do nothing.
            Dialog(onDismissRequest = {}) {
                CircularProgress()
            }
        }
        // If disconnectionAlertDialogData is null, the dialog still shows, with a null title and
        // message and empty button labels.
        if (state.value.showDisconnectServiceAlertDialog) {
            DisconnectServiceAlertDialog(
                title = state.value.disconnectionAlertDialogData?.title,
                message = state.value.disconnectionAlertDialogData?.subtitle,
                onNegativeButtonClick = { viewModel.resetState() },
                onPositiveButtonClick = { viewModel.executeOrder() },
                negativeButtonText = state.value.disconnectionAlertDialogData?.negativeButtonText.orEmpty(),
                positiveButtonText = state.value.disconnectionAlertDialogData?.positiveButtonText.orEmpty(),
            )
        }
        // The status screen and the service info never show together, while the alert and the
        // spinner can appear over either one.
        if (state.value.showStatusScreen) {
            B2BServiceStatusContent(
                isSuccess = state.value.isServiceConnectedSuccessfully,
                title = state.value.statusScreenData?.title,
                description = state.value.statusScreenData?.subtitle,
                buttonText = state.value.statusScreenData?.buttonText,
                onButtonClick = viewModel::openMainScreen,
            )
        } else {
            ServiceInfoContent(
                state = state.value,
                modifier = Modifier.fillMaxSize(),
                onButtonClick = viewModel::toggleConnection,
            )
        }
    }
}
