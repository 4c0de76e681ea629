/*
 * Pairs a non-null numeric id with a non-null time-slot label, so equals and hashCode need no null
 * checks. hashCode is 31 times id plus timeSlot.hashCode().
 */
package app.syritro

class OrderTimeModel(
    val id: Int,
    val timeSlot: String,
) {
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + timeSlot.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderTimeModel) return false

        if (id != other.id) return false
        if (timeSlot != other.timeSlot) return false

        return true
    }

    override fun toString(): String {
        return "SyriTroOrderTimeModel(id=$id, timeSlot=$timeSlot)"
    }
}
