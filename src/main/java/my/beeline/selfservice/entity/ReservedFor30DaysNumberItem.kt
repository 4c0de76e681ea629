package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Here price is a String, unlike the Int price elsewhere; ctn and displayCtn are both kept as
 * given.
 */
data class ReservedFor30DaysNumberItem(
    @field:FieldAlias("id") val id: Long,
    @field:FieldAlias("displayCtn") val displayCtn: String,
    @field:FieldAlias("ctn") val ctn: String,
    @field:FieldAlias("marketcode") val marketcode: String,
    @field:FieldAlias("price") val price: String,
    @field:FieldAlias("reserveDate") val reserveDate: String
)
