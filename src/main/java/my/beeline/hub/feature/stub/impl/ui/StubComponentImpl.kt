package my.beeline.hub.feature.stub.impl.ui

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Delegates ComponentContext so instanceKeeper and lifecycle come from the host; Koin supplies the
 * view model, which must be registered or first access fails.
 */
class StubComponentImpl(
    componentContext: ComponentContext,
) : ComponentContext by componentContext, StubComponent, KoinComponent {
    // Reuses the view model kept across configuration changes, creating it through Koin on first access
    private val viewModel = instanceKeeper
        .getOrCreate { get<StubViewModel>() }

    /**
     * Exposes the kept view model's flow directly, so state survives configuration changes.
     */
    override val state: StateFlow<StubComponent.State> = viewModel.state

    override fun onCloseButtonClicked() {
        viewModel.onCloseButtonClick()
    }
}
