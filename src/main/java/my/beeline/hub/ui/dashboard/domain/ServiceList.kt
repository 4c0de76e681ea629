/*
 * Wraps a list of service models in one holder compared by value.
 */
package my.beeline.hub.ui.dashboard.domain

data class ServiceList(
    val value: List<ServiceModel>
)
