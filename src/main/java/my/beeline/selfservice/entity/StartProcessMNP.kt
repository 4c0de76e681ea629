package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

/**
 * Document is the only required field; priceplanId, deliveryType and idDocumentBlobId default to null so
 * callers may omit them.
 */
data class StartProcessMNP(
    @SerializedName("document")
    val document: Document,
    @SerializedName("priceplanId")
    val priceplanId: String? = null,
    @SerializedName("deviceOs")
    val deviceOs: String?,
    @SerializedName("deliveryType")
    val deliveryType: String? = null,
    @SerializedName("idDocumentBlobId")
    val idDocumentBlobId: String? = null
)
