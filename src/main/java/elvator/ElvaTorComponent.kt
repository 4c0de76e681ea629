/*
 * Wraps a retained view model in a navigation component. Screen state is exposed read-only from
 * the view model's flow, and reload requests are passed straight through. Item clicks are logged
 * with their id, then routed to the payment history screen or to a generic deeplink screen.
 */
package elvator

import D9.StateFlowConverter
import my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar.history.PaymentHistoryScreen
import TI.KoinComponent
import TI.get
import app.screens3.NamedScreen
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import x6.getOrCreate
import my.beeline.hub.navigation.Router

public class ElvaTorComponent(
    private val componentContext: ComponentContext,
    private val analytics: NamedScreen,
    private val navigator: Router,
) : SimplyStateHolder, ComponentContext by componentContext, KoinComponent {
    /**
     * instanceKeeper keeps one view model for the component's lifetime, so its state and any
     * running load are kept instead of being created again.
     */
    private val viewModel = instanceKeeper.getOrCreate { get<ElvaTorViewModel>() }

    override val state: StateFlow<SimplyStateHolder.State>
        get() = StateFlowConverter.asReadOnly(viewModel.stateFlow)

    override fun loadQuickActions() {
        viewModel.loadQuickActions()
    }

    override fun onItemClick(id: String, deeplink: String) {
        analytics.logEvent("simply_click_icon_actionbar", mapOf("ITEM" to id))

        // Only an exact match on the payment-history link opens PaymentHistoryScreen. Any other
        // deeplink, even an empty one, goes to RootDeeplinkScreen with a null second argument.
        val isPayHistory = deeplink == "https://links.example/pay/history"
        if (isPayHistory) {
            navigator.navigate(PaymentHistoryScreen())
        } else {
            navigator.navigate(RootDeeplinkScreen(deeplink, null))
        }
    }
}
