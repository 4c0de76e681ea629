/*
 * Wraps a NewPinViewModel, kept in this component's instance keeper and built by Koin without
 * parameters. The view model's StateFlow becomes the component's state. onEvent forwards each
 * event to it, so all PIN logic for this screen lives in the view model.
 */
package my.beeline.hub.ui.auth.pin.di

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.ui.auth.pin.presentation.change.NewPinViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class NewPinComponent(
    componentContext: ComponentContext
) : PinComponent, ComponentContext by componentContext, KoinComponent {

    // Retained across configuration changes; created through Koin on first access.
    private val viewModel: NewPinViewModel =
        instanceKeeper.getOrCreate { get<NewPinViewModel>() }

    override val state: StateFlow<PinComponent.State> = viewModel.state

    override fun onEvent(event: PinComponent.Event) {
        viewModel.onEvent(event)
    }
}
