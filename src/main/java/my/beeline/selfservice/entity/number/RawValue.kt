/*
 * An amount paired with its unit, both read from JSON by Gson.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

data class RawValue(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("unit")
    val unit: String
)
