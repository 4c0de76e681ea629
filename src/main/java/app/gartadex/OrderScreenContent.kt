/*
 * Draws the order screen from the current state inside a padded full-size box: a loader dialog
 * while loading, an error component when the error is not blank, and the order content in every
 * case. Button clicks and back presses are passed to the view model.
 */
package app.gartadex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog

@Composable
fun OrderScreenContent(
    viewModel: OrderComponentImpl,
    isCompact: Boolean,
    state: State<OrderComponent.State>,
    paddingValues: PaddingValues
) {
    Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.TopStart) {
        val currentState = state.value

        if (currentState.isLoading) {
            // The empty dismiss handler keeps the loader open until state clears isLoading.
            Dialog(onDismissRequest = {}) {
                PhoneNumberLoader()
            }
        }

        if (!currentState.error.isBlank()) {
            ErrorComponent(
                title = currentState.localization.errorTitle,
                err = currentState.error,
                btnText = currentState.localization.retry,
                onButtonClick = viewModel::onButtonClicked,
                onBackClick = viewModel::onBackClick
            )
        }

        // Drawn in every state, including while the loader or error is shown.
        OrderContent(currentState, isCompact, null, viewModel::onButtonClicked)
    }
}
