/*
 * Implements the start-identification component on a Decompose context. It keeps a Koin-resolved
 * view model in the instance keeper. Both the back gesture and onContinue lead to the view model's
 * router exit, and submitted ID data goes straight to the callback.
 */
package identification.start

import identification.ElementFactory
import com.arkivanov.decompose.ComponentContext
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.selfservice.data.IdData
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.instancekeeper.getOrCreate
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class StartIdentificationComponentImpl(
    private val componentContext: ComponentContext,
    private val identificationScreenProvider: ElementFactory,
    private val idDataCallback: (IdData) -> Unit
) : StartIdentificationComponent,
    ComponentContext by componentContext,
    KoinComponent {

    /**
     * getOrCreate reuses the view model the instance keeper already holds, so the view model and
     * its state outlive recreation of this component.
     */
    private val viewModel = instanceKeeper.getOrCreate {
        get<IdentificationStartViewModel>()
    }

    init {
        backHandler.register(
            BackCallback {
                viewModel.router.exit()
            }
        )
    }

    val state = viewModel.state

    override fun onContinue() = viewModel.router.exit()

    override fun submitIdData(idData: IdData) {
        idDataCallback(idData)
    }

    @Composable
    override fun Render(modifier: Modifier) {
        // The screen provider is resolved from Koin here, not taken from the constructor.
        StartIdentificationScreen(
            component = this,
            elementFactory = get<ElementFactory>(),
        )
    }
}
