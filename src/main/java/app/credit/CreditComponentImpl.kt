package app.credit

import TI.KoinComponent
import TI.get
import Wg.l0_2
import app.showcase.model.ShowcaseView
import app.showcase.credit.CreditViewModel
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import com.arkivanov.decompose.ComponentContext
import x6.getOrCreate

class CreditComponentImpl(
    private val parent: ComponentContext
) : CreditComponent, ComponentContext by parent, KoinComponent {

    /**
     * The view model is kept in the instance keeper, so it is created once through Koin and reused
     * while this component's context lives.
     */
    private val viewModel: CreditViewModel = instanceKeeper.getOrCreate {
        get()
    }

    override val state: l0_2<ShowcaseView.SectionUiState<Credit>> = viewModel.state

    override fun onCreditClick(clickData: ClickData) {
        viewModel.onCreditClick(clickData)
    }

}
