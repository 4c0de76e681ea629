/*
 * Backs a Decompose component with a CreditViewModel resolved from Koin, exposing that view
 * model's state flow and passing each click straight to it.
 */
package my.beeline.hub.ui.showcase.feature.credit.domain.model

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.credit.CreditViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DefaultCreditShowcaseComponent(
    componentContext: ComponentContext
) : CreditShowcaseComponent, ComponentContext by componentContext, KoinComponent {

    /**
     * getOrCreate keeps a single view model in the instance keeper, so it survives configuration
     * changes instead of being rebuilt.
     */
    private val viewModel = instanceKeeper.getOrCreate {
        get<CreditViewModel>()
    }

    override val state: StateFlow<ShowcaseComponent.State<Credit>> = viewModel.stateFlow

    override fun onClick(clickData: ClickData) {
        viewModel.onClick(clickData)
    }

}
