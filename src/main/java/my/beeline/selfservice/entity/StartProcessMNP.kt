package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

/**
 * Document is the only required field; deliveryType defaults to null so callers may omit it.
 */
data class StartProcessMNP(
    @SerializedName("document")
    val document: Document,
    @SerializedName("priceplanId")
    val priceplanId: String?,
    @SerializedName("deviceOs")
    val deviceOs: String?,
    @SerializedName("deliveryType")
    val deliveryType: String? = null
)
