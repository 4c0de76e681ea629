/*
 * Wraps ServiceModel entries; toString shows them under value, e.g. ServiceList(value=[]).
 */
package app.dashboard

data class ServiceList(
    val services: List<ServiceModel>,
) {
    override fun toString(): String {
        return StringBuilder("ServiceList(value=").append(services).append(")").toString()
    }
}
