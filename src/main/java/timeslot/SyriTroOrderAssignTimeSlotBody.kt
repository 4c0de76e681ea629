/*
 * Request body pairing an order_id string with an integer district_slot_id; both are non-null.
 */
package timeslot

import com.google.gson.annotations.SerializedName

data class SyriTroOrderAssignTimeSlotBody(
    @SerializedName("order_id") val order_id: String,
    @SerializedName("district_slot_id") val district_slot_id: Int
)
