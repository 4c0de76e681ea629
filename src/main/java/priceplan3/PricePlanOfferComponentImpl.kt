package priceplan3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import app.ui.contract.SlotContentRenderer
import app.dispatch.DispatchFunction
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class PricePlanOfferComponentImpl(
    componentContext: ComponentContext,
    val eventSink: (Any?) -> Any?,
    val navigator: DispatchFunction,
) : SlotContentRenderer, ComponentContext by componentContext, KoinComponent {

    /**
     * instanceKeeper keeps the view model across configuration changes, so Koin's get() runs only
     * when no instance is stored yet for this component.
     */
    val viewModel: PricePlanOfferViewModel =
        instanceKeeper.getOrCreate { get() }

    val stateFlow = viewModel.formStateFlow

    @Composable
    override fun Render(modifier: Modifier) {
        PricePlanOfferScreen(
            component = this,
            modifier = modifier
        )
    }
}
