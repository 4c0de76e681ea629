/*
 * Holds one reserved-number entry, which Gson maps from the JSON keys date, id, number and type.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

data class ReservedNumberItem(
    @SerializedName("date")
    val date: Long,
    @SerializedName("id")
    val id: Int,
    @SerializedName("number")
    val number: String,
    @SerializedName("type")
    val type: String
)
