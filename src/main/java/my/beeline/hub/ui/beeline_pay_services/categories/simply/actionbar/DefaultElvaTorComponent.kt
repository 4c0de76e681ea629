/*
 * Backs the quick-action bar. State and reloads come from a view model obtained through Koin and
 * held in the instance keeper. Each tap is logged to analytics and turned into navigation: the
 * payment-history deeplink opens its own screen, and every other string is wrapped in the generic
 * deeplink screen.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar

import my.beeline.hub.navigation.DeepLinkScreen
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.analytics.SimplyScreenAnalytics
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar.history.PaymentHistoryScreen
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class DefaultElvaTorComponent(
    componentContext: ComponentContext,
    private val analytics: SimplyScreenAnalytics,
    private val router: Router
): ElvaTorComponent, ComponentContext by componentContext, KoinComponent {

    /**
     * getOrCreate calls Koin only when nothing is retained yet, so the view model and its initial
     * load carry over when the component is recreated.
     */
    private val viewModel: ElvaTorViewModel = instanceKeeper.getOrCreate { get<ElvaTorViewModel>() }

    override val state: StateFlow<ElvaTorComponent.State>
        get() = viewModel.state

    override fun refresh() { viewModel.loadQuickActions() }

    override fun handleAction(deeplink: String) {
        analytics.onActionBarItemClicked(deeplink = deeplink)
       if (deeplink == PAYMENT_HISTORY_DEEPLINK) router.navigateTo(PaymentHistoryScreen())
       // Any other deeplink goes to the generic handler together with the router
       else router.navigateTo(DeepLinkScreen(deeplink))
    }

    companion object {
        private const val PAYMENT_HISTORY_DEEPLINK = "https://pay.example/pay/history"
    }
}
