/*
 * Exposes ConfirmPinViewModel through PinComponent. Koin builds it with the ConfirmPinArgs
 * supplied to this component. Because getOrCreate runs its factory only when no instance is kept
 * yet, args given to a later recreated component are ignored while the first view model lives.
 * State and events pass straight between the caller and the view model.
 */
package my.beeline.hub.ui.auth.pin.di

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.ui.auth.pin.presentation.create.ConfirmPinViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class ConfirmPinComponent(
    componentContext: ComponentContext,
    args: ConfirmPinArgs,
) : PinComponent, ComponentContext by componentContext, KoinComponent {

    // Retained across configuration changes; created through Koin with the args on first access.
    private val viewModel: ConfirmPinViewModel =
        instanceKeeper.getOrCreate { get<ConfirmPinViewModel> { parametersOf(args) } }

    override val state: StateFlow<PinComponent.State> = viewModel.state

    override fun onEvent(event: PinComponent.Event) {
        viewModel.onEvent(event)
    }
}
