/*
 * Contract exposing six child components, a refreshing state, a refresh action and two navigation
 * actions; DefaultSimplyComponent implements it by passing the children in and forwarding
 * navigation to lambdas.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply

import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar.ElvaTorComponent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.BalanceComponent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.MyPaymentsComponent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.opencard.OpenJalleVioComponent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.services.PaymentServicesComponent

interface SimplyComponent {
    val headerComponent: HeaderComponent
    val balanceComponent: BalanceComponent
    val openJalleVioComponent: OpenJalleVioComponent
    val actionBarComponent: ElvaTorComponent
    val paymentServicesComponent: PaymentServicesComponent
    val myPaymentsComponent: MyPaymentsComponent
    val refreshing: StateFlow<Boolean>
    fun refresh()

    fun goToOnboarding()
    fun goToSearch()
}
