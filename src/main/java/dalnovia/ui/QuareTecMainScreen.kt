/*
 * Screen content written as a composable function of padding, drawn from the current component
 * state.
 */
package dalnovia.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

internal class QuareTecMainScreen(
    private val state: State<QuareTecMainComponent.State>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override operator fun invoke(paddingValue: PaddingValues) {
        // Reading state.value during composition subscribes to it, so each new state recomposes
        // the content with the padding applied.
        state.value.localization.mainContent(
            modifier = Modifier
                .padding(paddingValue)
        )
    }
}
