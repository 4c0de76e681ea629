/*
 * Exposes a retained CreatePinViewModel through PinComponent. Lifecycle and instance keeper come
 * from the delegated ComponentContext, and the state is the view model's own StateFlow. onEvent
 * hands every event to the view model without filtering or reordering.
 */
package my.beeline.hub.ui.auth.pin.di

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.ui.auth.pin.presentation.create.CreatePinViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class CreatePinComponent(
    componentContext: ComponentContext,
) : PinComponent, ComponentContext by componentContext, KoinComponent {

    // Retained across configuration changes; created through Koin on first access.
    private val viewModel: CreatePinViewModel =
        instanceKeeper.getOrCreate { get<CreatePinViewModel>() }

    /**
     * A StateFlow always holds a value, so new collectors receive the current state at once.
     */
    override val state: StateFlow<PinComponent.State> = viewModel.state

    override fun onEvent(event: PinComponent.Event) {
        viewModel.onEvent(event)
    }
}
