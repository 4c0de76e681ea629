/*
 * Connects the eSIM activation screen to a retained ActivateEsimViewModel. The component seeds the
 * view model's state with the given eSIM data. Its handlers change that state or call the parent's
 * callbacks. ActivateScreen renders the component.
 */
package esim2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.update
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.EsimData
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ActivateComponentImpl(
    componentContext: ComponentContext,
    val onActivateAnotherDevice: () -> Unit,
    val onMessage: (MessageScreen) -> Unit,
    esimData: EsimData,
) : ActivateComponent, ComponentContext by componentContext, KoinComponent {

    /**
     * getOrCreate resolves the view model from Koin only when the instance keeper has none, so it
     * is reused while that keeper lives.
     */
    val viewModel = instanceKeeper.getOrCreate { get<ActivateEsimViewModel>() }
    val state = viewModel.screenStateFlow
    /**
     * ScreenCollectJob collects this flow and passes each value to onMessage.
     */
    val messageScreen = viewModel.cityStateFlow

    /**
     * Runs on every construction, including one that reuses a retained view model, so the passed
     * esimData replaces any earlier value.
     */
    init {
        viewModel.screenState.update {
            it.copy(
                esimData = esimData,
            )
        }
    }

    fun onActivateAnotherDeviceClicked() {
        onActivateAnotherDevice()
    }

    fun onActivateError(error: String) {
        // onCloseDialogClicked resets this field to null.
        viewModel.screenState.update { it.copy(error = error) }
    }

    fun onCloseDialogClicked() {
        viewModel.screenState.update { it.copy(error = null) }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        ActivateScreen(
            component = this,
            modifier = modifier.fillMaxSize(),
        )
    }
}
