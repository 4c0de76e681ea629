/*
 * Debt lookup result mapped from JSON. @Keep stops code shrinking from renaming or removing the
 * fields that Gson fills by reflection.
 */
package my.beeline.hub.data.models.velviVia.service.debt

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DebtResponse(
	@field:SerializedName("service_id") val service_id: Long?,
	@field:SerializedName("address") val address: String?,
	@field:SerializedName("id") val id: String?,
	@field:SerializedName("invoices") val invoices: List<DebtInvoice>?,
	@field:SerializedName("params") val params: List<Params>?
)
