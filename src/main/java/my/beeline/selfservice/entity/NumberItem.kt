package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Unlike NumberInfo, price is a String here and categoryId may be null, so callers must parse and
 * null-check before use.
 */
data class NumberItem(
    @field:FieldAlias("ctn") val ctn: String,
    @field:FieldAlias("displayCtn") val displayCtn: String,
    @field:FieldAlias("id") val id: Int,
    @field:FieldAlias("marketcode") val marketcode: String,
    @field:FieldAlias("price") val price: String,
    @field:FieldAlias("categoryId") val categoryId: String?
)
