/*
 * Gson model: an optional Area plus a non-null NumberItem list.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

data class GoldenNumbers(
    @SerializedName("area") val area: Area?,
    @SerializedName("numbers") val numbers: List<NumberItem>,
)
