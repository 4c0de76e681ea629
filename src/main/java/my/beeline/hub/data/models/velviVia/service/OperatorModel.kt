package my.beeline.hub.data.models.velviVia.service

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the wire keys; SerializedName maps title, serviceId to name, id. Every
 * field defaults to null.
 */
data class OperatorModel(
    @SerializedName("title") val name: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("serviceId") val id: Long? = null,
    @SerializedName("minValue") val minValue: Int? = null,
    @SerializedName("maxValue") val maxValue: Int? = null
)
