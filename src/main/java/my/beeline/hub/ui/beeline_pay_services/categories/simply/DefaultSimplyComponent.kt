/*
 * Implements SimplyComponent by delegating ComponentContext to the given context, exposing the
 * injected child components, and forwarding navigation to constructor lambdas.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar.ElvaTorComponent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.BalanceComponent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.MyPaymentsComponent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.opencard.OpenJalleVioComponent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.services.PaymentServicesComponent

class DefaultSimplyComponent(
    private val componentContext: ComponentContext,
    override val headerComponent: HeaderComponent,
    override val balanceComponent: BalanceComponent,
    override val openJalleVioComponent: OpenJalleVioComponent,
    override val actionBarComponent: ElvaTorComponent,
    override val paymentServicesComponent: PaymentServicesComponent,
    override val myPaymentsComponent: MyPaymentsComponent,
    private val navigateToSearch: () -> Unit,
    private val navigateToOnBoarding: () -> Unit,
) : ComponentContext by componentContext, SimplyComponent {
    /**
     * Backs the public refreshing flow and is toggled only inside refresh.
     */
    private val refreshingState = MutableStateFlow(false)
    override val refreshing: StateFlow<Boolean> = refreshingState.asStateFlow()

    override fun goToOnboarding() {
        navigateToOnBoarding()
    }

    override fun goToSearch() {
        navigateToSearch()
    }

    /**
     * Sets refreshing to true, calls refresh on balance, action bar, payment services and my
     * payments in that order, then sets it back to false as soon as those calls return. The header
     * and open card components are not refreshed here.
     */
    override fun refresh() {
        refreshingState.value = true
        balanceComponent.refresh()
        actionBarComponent.refresh()
        paymentServicesComponent.refresh()
        myPaymentsComponent.refresh()
        refreshingState.value = false
    }
}
