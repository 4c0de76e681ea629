package timeslot

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Unlike most response types here, both fields are non-null.
 */
data class SyriTroDateSlot(
    @FieldAlias("date_key") var date_key: String,
    @FieldAlias("slots") var slots: List<SyriTroDateTimeSlot>
)
