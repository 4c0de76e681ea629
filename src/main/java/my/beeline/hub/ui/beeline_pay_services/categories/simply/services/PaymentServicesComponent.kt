/*
 * Sets the contract between the payment-services UI and its component: state as a StateFlow, a
 * click callback and a refresh call, plus the data classes they exchange.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.services

import kotlinx.coroutines.flow.StateFlow

import my.beeline.hub.coredata.models.ImmutableList

interface PaymentServicesComponent {
    val state: StateFlow<State>
    fun onItemClicked(serviceInfo: ServiceInfo)
    fun refresh()

    data class ServiceInfo(
        val id: Long?,
        val title: String,
        val description: String?,
        val imageUrl: String,
        val link: String?
    )

    /**
     * services stays null until items are loaded, and fail is a separate flag, not a cleared list.
     */
    data class State(
        val title: String,
        val isLoading: Boolean = false,
        val services: ServicesState? = null,
        val fail: Boolean = false
    )

    data class ServicesState(
        val items: ImmutableList<ServiceInfo> = ImmutableList(null)
    )
}
