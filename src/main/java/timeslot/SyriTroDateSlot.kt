/*
 * Groups a list of SyriTroDateTimeSlot entries under one date_key string.
 */
package timeslot

import com.google.gson.annotations.SerializedName

data class SyriTroDateSlot(
    @SerializedName("date_key") var date_key: String,
    @SerializedName("slots") var slots: List<SyriTroDateTimeSlot>
)
