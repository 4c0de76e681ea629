/*
 * Adapts a PinCreateViewModel to the PinViewModel contract that PinScreen uses, and renders that
 * screen as slot content. Digit and backspace actions edit the store's pinBuffer and then refresh
 * the code length. When append returns false, the collected PIN is handed to the store's router
 * and the buffer is reset. Any other action is ignored.
 */
package pin3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import pin.PinScreen
import pin.PinViewModel
import pin.PinViewModel.PinAction
import pin.PinViewModel.State as PinState

internal class DefaultCreatePinComponent(
    private val componentContext: ComponentContext,
    componentFactory: PinCreateViewModel.PinCreateDependencies,
    switchedLambda: (PinConfirmation) -> Unit,
) : PinViewModel,
    SlotContentRenderer,
    ComponentContext by componentContext {
    /**
     * getOrCreate returns the store already kept for this context if there is one, so the entered
     * digits outlive recreation of the component and the callback captured at first creation stays
     * in use.
     */
    private val store: PinCreateViewModel =
        componentContext.instanceKeeper.getOrCreate {
            PinCreateViewModel(
                componentFactory.analytics,
                componentFactory.strings,
                { pinCode: String -> switchedLambda(PinConfirmation.Confirm(pinCode)) },
            )
        }

    override val state: StateFlow<PinState> = store.state

    override fun onAction(action: PinAction) {
        val s = store
        when (action) {
            is PinAction.DigitClick -> {
                val okFlow = s.pinBuffer.append(action.digit)
                s.updateCodeLength()
                // Once no further digit is accepted, pass the entered PIN on and start over.
                if (!okFlow) {
                    val pinCode = s.pinBuffer.string
                    s.router(pinCode)
                    // Clearing and then recounting makes the reported length zero again for the
                    // next entry.
                    s.pinBuffer.clear()
                    s.updateCodeLength()
                }
            }
            PinAction.BackspaceClick -> {
                s.pinBuffer.deleteLast()
                s.updateCodeLength()
            }
            else -> Unit
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        PinScreen(component = this, modifier = modifier)
    }
}
