/*
 * Decompose component that keeps a retained PinViewModel behind the pin.PinViewModel interface.
 * State is the store's pinFlow, actions are forwarded to the store, and Render draws PinScreen
 * with this component.
 */
package app.pin2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import pin.PinScreen

internal class OldPinComponent(
    componentContext: ComponentContext,
    arguments: PinViewModel.Arguments,
    eventHandler: (PinResult) -> Unit,
): pin.PinViewModel, ComponentContext by componentContext {

    // The view model outlives the component and is reused when it is recreated
    private val store =
        instanceKeeper.getOrCreate {
            // Runs only when no retained instance exists. A recreated component with a new
            // eventHandler keeps the store built with the first handler.
            val viewStore = PinViewModel(
                arguments.router,
                arguments.eventSink,
                eventHandler,
                arguments.values,
            )
            viewStore
        }

    override val state: StateFlow<pin.PinViewModel.State> = store.pinFlow

    override fun onAction(event: pin.PinViewModel.PinAction) {
        store.onAction(event)
    }

    @Composable
    override fun Render(modifier: Modifier) = PinScreen(this, modifier)
}
