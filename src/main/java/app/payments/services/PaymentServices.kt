/*
 * Defines the contract for a payment services block: a state flow with title, loading, failure and
 * service list, plus click and clear callbacks. ServiceInfo carries an optional id and an optional
 * link that the click handler routes on.
 */
package app.payments.services

import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.ImmutableList

interface PaymentServices {

    val state: StateFlow<PaymentServicesState>

    fun onServiceClicked(service: ServiceInfo)

    fun clear()

    data class ServicesState(
        val items: ImmutableList<ServiceInfo> = ImmutableList(null)
    )

    data class ServiceInfo(
        val id: Long?,
        val title: String,
        val description: String?,
        val imageUrl: String,
        val link: String?,
    )

    data class PaymentServicesState(
        val title: String,
        val isLoading: Boolean,
        val services: ServicesState?,
        val fail: Boolean
    ) {
        // The printed form names the type State rather than PaymentServicesState.
        override fun toString(): String =
            "State(title=$title, isLoading=$isLoading, services=$services, fail=$fail)"
    }
}
