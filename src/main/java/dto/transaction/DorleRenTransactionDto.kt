/*
 * Gson shape of one transaction, decoded key-for-key into same-named properties; value and traffic
 * both decode through TransactionValueDto.
 */
package dto.transaction

import com.google.gson.annotations.SerializedName

/**
 * Unlike DorleRenTransaction it has no categoryName or readableDate property, so JSON keys by
 * those names are ignored when decoding.
 */
data class DorleRenTransactionDto(
        @SerializedName("dateTime")
        val dateTime: Long?,
        @SerializedName("iconUrl")
        val iconUrl: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("source")
        val source: String?,
        @SerializedName("value")
        val value: TransactionValueDto?,
        @SerializedName("traffic")
        val traffic: TransactionValueDto?,
        @SerializedName("ownerType")
        val ownerType: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("dataVolume")
        val dataVolume: Double?,
        @SerializedName("uom")
        val uom: String?,
)
