/*
 * Renders a price-plan offer screen as a slot, handing itself to the screen so the screen can
 * reach the retained view model, its state flow, the navigator and the event sink.
 */
package priceplan3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import app.ui.contract.SlotContentRenderer
import my.beeline.hub.coredata.models.BlsOffer
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class PricePlanOfferComponentImpl(
    componentContext: ComponentContext,
    val eventSink: (Any?) -> Any?,
    val navigator: (BlsOffer?) -> Unit,
) : SlotContentRenderer, ComponentContext by componentContext, KoinComponent {

    /**
     * Resolved from Koin once and kept in the instance keeper, so it survives configuration
     * changes.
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
