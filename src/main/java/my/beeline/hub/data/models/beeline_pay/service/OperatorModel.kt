/*
 * Maps one operator JSON object through Gson; the title key fills name and serviceId fills id.
 */
package my.beeline.hub.data.models.beeline_pay.service

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, which gives this class a no-argument constructor.
 */
data class OperatorModel(
    @SerializedName("title") val name: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("serviceId") val id: Long? = null,
    @SerializedName("minValue") val minValue: Int? = null,
    @SerializedName("maxValue") val maxValue: Int? = null
)
