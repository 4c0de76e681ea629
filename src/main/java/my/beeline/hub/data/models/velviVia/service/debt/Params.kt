package my.beeline.hub.data.models.velviVia.service.debt

import androidx.annotation.Keep
import app.annotations2.b_2

@Keep
data class Params(
	@field:b_2("paramName") val paramName: String?,
	@field:b_2("paramValue") val paramValue: String?
)
