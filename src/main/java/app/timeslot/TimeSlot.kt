/*
 * Describes one named time slot, mapped by Gson from snake_case JSON keys: start and end times
 * kept as raw strings, a numeric slot type and a type name. Equality and hashing cover all five
 * fields.
 */
package app.timeslot

import com.google.gson.annotations.SerializedName

class TimeSlot {

    @field:SerializedName("name")
    var name: String? = null

    @field:SerializedName("start_time")
    var startTime: String? = null

    @field:SerializedName("end_time")
    var endTime: String? = null

    /**
     * slotTypeId is a non-null Int that defaults to 0, so a slot whose JSON omits slot_type_id
     * compares equal to one with type 0.
     */
    @field:SerializedName("slot_type_id")
    var slotTypeId: Int = 0

    @field:SerializedName("type_name")
    var typeName: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TimeSlot) return false
        val timeSlot = o
        if (name != timeSlot.name) return false
        if (startTime != timeSlot.startTime) return false
        if (endTime != timeSlot.endTime) return false
        if (slotTypeId != timeSlot.slotTypeId) return false
        if (typeName != timeSlot.typeName) return false
        return true
    }

    /**
     * Folds each field into the hash with multiplier 31 and treats null strings as 0; slotTypeId
     * is added as its plain value.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + slotTypeId
        result = 31 * result + (typeName?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the fields under their JSON key names rather than under the property names.
     */
    override fun toString(): String {
        return "SyriTroTimeSlot(" +
            "name=$name, " +
            "start_time=$startTime, " +
            "end_time=$endTime, " +
            "slot_type_id=$slotTypeId, " +
            "type_name=$typeName)"
    }
}
