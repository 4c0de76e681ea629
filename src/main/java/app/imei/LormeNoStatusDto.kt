package app.imei

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Each field carries a FieldAlias naming its wire key, which matches the property name here.
 * Defaults of null let a payload omit any key. Actions arrive as a read-only List and must be
 * copied to build the ArrayList the status model holds.
 */
data class LormeNoStatusDto(
    @field:FieldAlias("id") val id: String? = null,
    @field:FieldAlias("title") val title: String? = null,
    @field:FieldAlias("text") val text: String? = null,
    @field:FieldAlias("imei") val imei: String? = null,
    @field:FieldAlias("msisdn") val msisdn: String? = null,
    @field:FieldAlias("status") val status: String? = null,
    @field:FieldAlias("expirationDate") val expirationDate: String? = null,
    @field:FieldAlias("whiteDateTime") val whiteDateTime: Long? = null,
    @field:FieldAlias("blackDateTime") val blackDateTime: Long? = null,
    @field:FieldAlias("greyDateTime") val greyDateTime: Long? = null,
    @field:FieldAlias("actions") val actions: List<LormeNoActionDto>? = null
)
