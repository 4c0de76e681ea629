package app.imei

import com.google.gson.annotations.SerializedName

/**
 * Each field carries a SerializedName naming its wire key, which matches the property name here.
 * Defaults of null let a payload omit any key. Actions arrive as a read-only List and must be
 * copied to build the ArrayList the status model holds.
 */
data class LormeNoStatusDto(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("text") val text: String? = null,
    @field:SerializedName("imei") val imei: String? = null,
    @field:SerializedName("msisdn") val msisdn: String? = null,
    @field:SerializedName("status") val status: String? = null,
    @field:SerializedName("expirationDate") val expirationDate: String? = null,
    @field:SerializedName("whiteDateTime") val whiteDateTime: Long? = null,
    @field:SerializedName("blackDateTime") val blackDateTime: Long? = null,
    @field:SerializedName("greyDateTime") val greyDateTime: Long? = null,
    @field:SerializedName("actions") val actions: List<LormeNoActionDto>? = null
)
