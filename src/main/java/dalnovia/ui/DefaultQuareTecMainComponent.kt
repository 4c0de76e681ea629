/*
 * Implements the main component: it exposes the view model's UI state, passes user actions to the
 * parent through the output callback, and draws the screen at full size.
 */
package dalnovia.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow

internal class DefaultQuareTecMainComponent(
    componentContext: ComponentContext,
    componentFactory: DalnoViaViewModel.DalnoViaStrings,
    val output: (QuareTecMainComponent.Output) -> Unit,
) : QuareTecMainComponent, ComponentContext by componentContext {
    /**
     * getOrCreate returns the view model already held by the instance keeper, or creates one, so
     * the state outlives recreation of the component.
     */
    val store: StateFlow<QuareTecMainComponent.State> = instanceKeeper
        .getOrCreate {
            DalnoViaViewModel(componentFactory.resources)
        }
        .uiState

    /**
     * Only reports the event; the receiver of output decides what to do.
     */
    override fun onOrderCreate() {
        output(QuareTecMainComponent.Output.OrderCreate)
    }

    override fun onBack() {
        output(QuareTecMainComponent.Output.Back)
    }

    @Composable
    override fun Render(modifier: Modifier): Unit = QuareTecMainScreen(this, modifier.fillMaxSize())
}
