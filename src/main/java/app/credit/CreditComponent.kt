package app.credit

import app.showcase.model.ShowcaseView
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData

/**
 * The credit showcase section: the credit offer's loading state for the screen, and the click on
 * an offer, which the component hands on to its view model.
 */
interface CreditComponent {
    val state: StateFlow<ShowcaseView.State<Credit>>

    fun onCreditClick(clickData: ClickData)
}
