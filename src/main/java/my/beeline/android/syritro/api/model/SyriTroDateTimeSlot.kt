/*
 * Gson reads one slot: a numeric id, its date_key string and a nested TimeSlot object.
 */
package my.beeline.android.syritro.api.model

import app.timeslot.TimeSlot
import com.google.gson.annotations.SerializedName

data class SyriTroDateTimeSlot(
    @SerializedName("id") val id: Int,
    @SerializedName("date_key") val date_key: String,
    @SerializedName("time_slot") val time_slot: TimeSlot
)
