/*
 * Gson response of the slot assignment call, carrying only a status string.
 */
package app.schedule

import com.google.gson.annotations.SerializedName

data class AssignTimeSlotDto(
    @SerializedName("status")
    val status: String
)
