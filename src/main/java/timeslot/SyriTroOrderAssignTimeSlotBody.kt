package timeslot

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Both fields are required and read-only once the body is built.
 */
data class SyriTroOrderAssignTimeSlotBody(
    @FieldAlias("order_id") val order_id: String,
    @FieldAlias("district_slot_id") val district_slot_id: Int
)
