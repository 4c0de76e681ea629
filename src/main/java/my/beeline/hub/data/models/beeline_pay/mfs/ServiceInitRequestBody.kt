/*
 * Payload whose only required value is serviceId; every other field defaults to null, so callers
 * set just what applies, and fields holds loosely typed values.
 */
package my.beeline.hub.data.models.beeline_pay.mfs

data class ServiceInitRequestBody(
    val recipient: String? = null,
    val amount: Double? = null,
    val commission: Double? = null,
    val serviceId: Long,
    val comment: String? = null,
    val uiFields: String? = null,
    val fields: HashMap<String, Any>? = null,
)
