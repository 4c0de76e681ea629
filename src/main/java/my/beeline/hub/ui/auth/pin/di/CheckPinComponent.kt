/*
 * Adapts a retained CheckPinViewModel to the PinComponent interface. Lifecycle and instance keeper
 * come from the delegated ComponentContext, the view model's StateFlow is exposed as the state,
 * and each UI event is forwarded to the view model.
 */
package my.beeline.hub.ui.auth.pin.di

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.ui.auth.pin.presentation.check.CheckPinViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class CheckPinComponent(
    componentContext: ComponentContext
) : PinComponent, ComponentContext by componentContext, KoinComponent {

    // Retained across configuration changes; created through Koin on first access.
    private val viewModel: CheckPinViewModel =
        instanceKeeper.getOrCreate { get<CheckPinViewModel>() }

    /**
     * Read once at construction, so a recreated component exposes the same flow object as before.
     */
    override val state: StateFlow<PinComponent.State> = viewModel.state

    override fun onEvent(event: PinComponent.Event) {
        viewModel.onEvent(event)
    }
}
