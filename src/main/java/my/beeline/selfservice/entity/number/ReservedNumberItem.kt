/*
 * Gson model with a Long date, an Int id, and number and type strings.
 */
package my.beeline.selfservice.entity.number

import com.google.gson.annotations.SerializedName

data class ReservedNumberItem(
    @SerializedName("date") val date: Long,
    @SerializedName("id") val id: Int,
    @SerializedName("number") val number: String,
    @SerializedName("type") val type: String
)
