/*
 * Request carrying a service name and string fields by key, both defaulting to null.
 */
package my.beeline.hub.data.models.velviVia.service.debt

import androidx.annotation.Keep

@Keep
data class DebtRequest(val service_name: String? = null, val fields: HashMap<String,String>? = null)
