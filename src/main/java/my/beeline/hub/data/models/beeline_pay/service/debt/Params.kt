/*
 * One name-value string pair in the DebtResponse params list; unlike the snake_case keys
 * elsewhere, Gson reads the camelCase keys paramName and paramValue.
 */
package my.beeline.hub.data.models.beeline_pay.service.debt

import com.google.gson.annotations.SerializedName

data class Params(
    @SerializedName("paramName")
    val paramName: String?,
    @SerializedName("paramValue")
    val paramValue: String?
)
