/*
 * Holds an amount with its raw form, display text and unit, each read by Gson from the matching
 * key.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

data class Value(
    @field:SerializedName("amount")
    val amount: Double,
    @field:SerializedName("rawValue")
    val rawValue: RawValue,
    @field:SerializedName("text")
    val text: String,
    @field:SerializedName("unit")
    val unit: String
)
