/*
 * One name and value string pair from a response's params list, keyed in JSON as paramName and
 * paramValue.
 */
package my.beeline.hub.data.models.velviVia.service.debt

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Params(
	@field:SerializedName("paramName") val paramName: String?,
	@field:SerializedName("paramValue") val paramValue: String?
)
