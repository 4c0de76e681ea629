/*
 * Lists the three child destinations of PaymentsRootFragment. Only Offer carries data: the url it
 * shows.
 */
package my.beeline.hub.ui.beeline_pay_services.paymentsroot.domain

sealed interface PaymentsRootNavigationEvent {
    data class Offer(val url: String): PaymentsRootNavigationEvent

    object Payments: PaymentsRootNavigationEvent

    object CheckRegistration: PaymentsRootNavigationEvent
}
