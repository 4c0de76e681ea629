/*
 * Connects the delivery contract to a Decompose component context and a Koin-provided
 * DeliveryViewModel, and writes city selection into that view model's form state.
 */
package app.buynumber.delivery

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.update
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.entity.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DeliveryComponentImpl(
    private val componentContext: ComponentContext,
    internal val onDismiss: () -> Unit,
    private val onResult: (ServerDrivenDesignDto?) -> Unit,
) : DeliveryComponent, KoinComponent, ComponentContext by componentContext {
    /**
     * The instance keeper returns the same view model when the component is recreated, so form
     * state persists.
     */
    internal val viewModel: DeliveryViewModel = instanceKeeper.getOrCreate {
        get()
    }
    private val uiState = viewModel.formFlow

    override fun setCity(city: Dictionary) {
        // update copies the current state atomically.
        viewModel.formState.update { it.copy(selectedCity = city) }
    }
}
