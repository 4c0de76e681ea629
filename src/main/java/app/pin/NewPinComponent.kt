/*
 * Drives a PIN keypad screen by turning its actions into edits of a digit buffer held in a
 * PinActionViewModel. The view model is kept by the instance keeper, so the buffer outlives
 * recreation of this component. Each action changes the buffer first and then calls syncPinState
 * so the screen shows the new contents. When append returns false, the buffer's string is wrapped
 * in NewPinOutput.Success and passed to viewModel.dependencies.
 */
package app.pin

import pin.PinViewModel
import pin.PinScreen
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class NewPinComponent(
    componentContext: ComponentContext,
    factory: PinActionViewModel.Factory,
    callbacks: (NewPinOutput) -> Unit
) : PinViewModel, ComponentContext by componentContext {
    /**
     * getOrCreate hands back the view model already stored under this keeper, so factory.handle
     * and callbacks are used only when it is first built.
     */
    private val viewModel = instanceKeeper.getOrCreate {
        PinActionViewModel(factory.handle, callbacks)
    }

    override val state = viewModel.uiStateFlow

    override fun onAction(event: PinViewModel.PinAction) {
        // Actions other than backspace and digit fall into the else branch and leave the buffer
        // alone.
        when (event) {
            PinViewModel.PinAction.BackspaceClick -> {
                viewModel.pinBuffer.deleteLast()
                viewModel.syncPinState()
            }
            is PinViewModel.PinAction.DigitClick -> {
                val replaced = viewModel.pinBuffer.append(event.digit)
                // The state is synced before Success is sent, so the last digit reaches the screen
                // first.
                viewModel.syncPinState()
                // A digit that is not taken means the input is finished: report the PIN.
                if (!replaced) {
                    viewModel.dependencies(NewPinOutput.Success(viewModel.pinBuffer.string))
                }
            }
            else -> Unit
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        PinScreen(component = this, modifier = modifier)
    }
}
