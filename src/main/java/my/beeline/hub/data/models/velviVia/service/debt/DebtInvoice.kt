/*
 * Debt invoice read from JSON: an amount, formed_at and expire_at as plain strings, and its
 * services, all nullable.
 */
package my.beeline.hub.data.models.velviVia.service.debt

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DebtInvoice(
	@field:SerializedName("amount") val amount: Double?,
	@field:SerializedName("formed_at") val formed_at: String?,
	@field:SerializedName("expire_at") val expire_at: String?,
	@field:SerializedName("services") val services: List<Service>?
)
