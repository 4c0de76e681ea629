/*
 * Pairs a service name with a map of string field values; both default to null.
 */
package my.beeline.hub.data.models.beeline_pay.service.debt

data class DebtRequest(
    val service_name: String? = null,
    val fields: HashMap<String, String>? = null
)
