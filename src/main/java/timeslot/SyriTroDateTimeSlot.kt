package timeslot

import com.google.gson.annotations.SerializedName as FieldAlias
import app.timeslot.TimeSlot

/**
 * All three fields are non-null, so an absent value cannot be held as null.
 */
data class SyriTroDateTimeSlot(
    @FieldAlias("id") var id: Int,
    @FieldAlias("date_key") var date_key: String,
    @FieldAlias("time_slot") var time_slot: TimeSlot
)
