package my.beeline.hub.data.models.velviVia.service.debt

import androidx.annotation.Keep
import app.annotations2.b_2

@Keep
data class DebtInvoice(
	@field:b_2("amount") val amount: Double?,
	@field:b_2("formed_at") val formed_at: String?,
	@field:b_2("expire_at") val expire_at: String?,
	@field:b_2("services") val services: List<Service>?
)
