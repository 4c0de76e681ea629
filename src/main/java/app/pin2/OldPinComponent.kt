package app.pin2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.di.modules.ViewEventHandler
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import pin.PinContract
import pin.PinScreen

/**
 * Pin screen component; state and actions are forwarded straight to the kept view model.
 */
internal class OldPinComponent(
    componentContext: ComponentContext,
    arguments: PinViewModel.Arguments,
    eventHandler: ViewEventHandler,
): PinContract, ComponentContext by componentContext {

    // The view model outlives the component and is reused when it is recreated
    private val store =
        instanceKeeper.getOrCreate {
            // Built only the first time this instance keeper asks for it; later recreations get
            // the same view model and keep its pin state.
            val viewStore = PinViewModel(
                arguments.useCases,
                arguments.analytics,
                eventHandler,
                arguments.translator,
            )
            viewStore
        }

    override val state: StateFlow<PinContract.PinState> = store.pinFlow

    override fun onAction(event: PinContract.PinAction) {
        store.onAction(event)
    }

    @Composable
    override fun renderContent(modifier: Modifier) = PinScreen(this, modifier)
}
