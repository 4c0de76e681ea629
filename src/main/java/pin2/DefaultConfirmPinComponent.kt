/*
 * Exposes PinViewModel through the PinContract interface and draws PinScreen with itself as the
 * component. The view model is kept in instanceKeeper, so it outlives a rebuilt component. State
 * and actions pass straight through to it, and onResult gets success true only for
 * PinState.Success.
 */
package pin2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.StateFlow
import pin.PinViewModel as PinContract
import pin.PinViewModel.PinAction
import pin.PinScreen
import pinconfirm.PinResultArgs
import app.ui.contract.SlotContentRenderer

internal class DefaultConfirmPinComponent(
    componentContext: ComponentContext,
    dependencies: PinViewModel.Factory,
    args: PinArgs,
    onResult: (PinResultArgs) -> Unit
) : PinContract, SlotContentRenderer, ComponentContext by componentContext {

    /**
     * A view model already in instanceKeeper is reused as it is, so the args and onResult given to
     * a later component never reach it.
     */
    private val viewModel = instanceKeeper.get(PinViewModel::class) as PinViewModel?
        ?: PinViewModel(
            dependencies.authProvider, dependencies.translator, args, { onResult(PinResultArgs(success = it is PinState.Success)) }
        ).also { instanceKeeper.put(PinViewModel::class, it) }

    override val state: StateFlow<PinContract.State> = viewModel.state

    override fun onAction(event: PinAction) = viewModel.onAction(event)

    @Composable
    override fun Render(modifier: Modifier) {
        PinScreen(
            component = this,
            modifier = modifier
        )
    }
}
