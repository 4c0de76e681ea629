/*
 * Request payload for initializing a service, in which serviceId is required and every other field
 * defaults to null.
 */
package my.beeline.hub.data.models.velviVia.mfs

import java.util.HashMap

data class ServiceInitRequestBody(
    val recipient: String? = null,
    val amount: Double? = null,
    val commission: Double? = null,
    val serviceId: Long,
    val comment: String? = null,
    val uiFields: String? = null,
    val fields: HashMap<String, Any>? = null
)
