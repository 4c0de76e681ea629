/*
 * Carries a ctn and service id with an optional order.
 */
package my.beeline.hub.showcase.models.topActions

data class TopActionSaveBody(
    val ctn: String,
    val serviceId: String,
    val order: Int?
)
