/*
 * Pairs an Int id and a date_key string with a TimeSlot object parsed from time_slot.
 */
package timeslot

import com.google.gson.annotations.SerializedName
import app.timeslot.TimeSlot

data class SyriTroDateTimeSlot(
    @SerializedName("id") var id: Int,
    @SerializedName("date_key") var date_key: String,
    @SerializedName("time_slot") var time_slot: TimeSlot
)
