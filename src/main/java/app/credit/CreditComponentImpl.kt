/*
 * Decompose component that takes its lifecycle from the parent context, exposes the credit view
 * model's state to the UI and passes credit clicks on to it.
 */
package app.credit

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlinx.coroutines.flow.StateFlow
import app.showcase.model.ShowcaseView
import app.showcase.credit.CreditViewModel
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate

class CreditComponentImpl(
    private val parent: ComponentContext
) : CreditComponent, ComponentContext by parent, KoinComponent {

    /**
     * Resolved once through Koin and kept in instanceKeeper, so it survives configuration changes.
     */
    private val viewModel: CreditViewModel = instanceKeeper.getOrCreate {
        get()
    }

    override val state: StateFlow<ShowcaseView.State<Credit>> = viewModel.state

    override fun onCreditClick(clickData: ClickData) {
        viewModel.onCreditClick(clickData)
    }

}
