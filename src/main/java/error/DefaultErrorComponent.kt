/*
 * Wraps a Decompose component context as an ErrorComponent that renders ErrorContent with the
 * state and click callback fixed at construction; lifecycle and other context services come
 * through delegation.
 */
package error

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import my.beeline.hub.feature.error.api.ErrorComponent
import my.beeline.hub.feature.error.api.ErrorContentState

internal class DefaultErrorComponent(
    componentContext: ComponentContext,
    private val initialState: ErrorContentState,
    private val onButtonClick: () -> Unit
) : ComponentContext by componentContext, ErrorComponent {

    @Composable
    override fun Render(modifier: Modifier) {
        ErrorContent(
            state = initialState,
            onButtonClick = onButtonClick,
            modifier = modifier
        )
    }
}
