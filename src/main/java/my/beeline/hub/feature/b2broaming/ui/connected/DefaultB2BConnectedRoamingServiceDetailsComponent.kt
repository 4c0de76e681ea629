package my.beeline.hub.feature.b2broaming.ui.connected

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.update

class DefaultB2BConnectedRoamingServiceDetailsComponent(
    componentContext: ComponentContext,
    connectedRoamingDependencies: B2BConnectedRoamingServiceDetailsViewModel.ConnectedRoamingDependencies
) : B2BConnectedRoamingServiceDetailsComponent, ComponentContext by componentContext {
    /**
     * instanceKeeper keeps this view model across configuration changes, so the factory runs only
     * on first creation and later dependency instances are ignored.
     */
    private val viewModel = instanceKeeper.getOrCreate {
        B2BConnectedRoamingServiceDetailsViewModel(
            connectedRoamingDependencies.resources,
            connectedRoamingDependencies.interactor,
            connectedRoamingDependencies.repository,
            connectedRoamingDependencies.navigator,
            connectedRoamingDependencies.screens,
        )
    }
    /**
     * Exposed directly from the view model, so UI observes the same state that clearError and
     * loadData mutate.
     */
    override val state = viewModel.state

    @Composable
    override fun Render(modifier: Modifier) {
        ConnectedB2BRomingDetailsContent(this, modifier.fillMaxSize())
    }

    /**
     * Clears any existing error displayed on the screen.
     */
    override fun clearError() {
        // update applies the copy atomically, so a concurrent state change is not lost while
        // hiding the error.
        viewModel.mutableState.update {
            it.copy(
                isErrorVisible = false,
            )
        }
    }

    /**
     * Closes the screen.
     */
    override fun onClose() {
        // Calls the view model's onClear directly; the instance stays in instanceKeeper until the
        // component is destroyed.
        viewModel.onClear()
    }

    /**
     * Navigates to the next screen.
     */
    override fun handleEvents() {
        viewModel.handleEvents()
    }

    /**
     * Retry the operation.
     * Useful for retrying after an error occurs.
     */
    override fun retry() {
        viewModel.retry()
    }

    /**
     * Loads the details of the offer with the given id.
     */
    override fun selectOffer(offerId: String) {
        viewModel.loadData(offerId)
    }

    /**
     * Disconnects the selected order
     */
    override fun disconnectOrder() {
        viewModel.disconnectOrder()
    }
}
