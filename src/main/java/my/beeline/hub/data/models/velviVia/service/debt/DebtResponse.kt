package my.beeline.hub.data.models.velviVia.service.debt

import androidx.annotation.Keep
import app.annotations2.b_2

@Keep
data class DebtResponse(
	@field:b_2("service_id") val service_id: Long?,
	@field:b_2("address") val address: String?,
	@field:b_2("id") val id: String?,
	@field:b_2("invoices") val invoices: List<DebtInvoice>?,
	@field:b_2("params") val params: List<Params>?
)
