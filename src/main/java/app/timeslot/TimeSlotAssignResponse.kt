/*
 * Holds three nullable string fields, id, status and login, which Gson reads from JSON, with value
 * equality and hashing over all of them.
 */
package app.timeslot

import com.google.gson.annotations.SerializedName

class TimeSlotAssignResponse {

    @field:SerializedName("id")
    var id: String? = null

    @field:SerializedName("status")
    var status: String? = null

    @field:SerializedName("login")
    var login: String? = null

    /**
     * Two missing values count as equal, so a response with all three keys absent equals a freshly
     * constructed instance.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TimeSlotAssignResponse) return false
        val that = o
        if (id != that.id) return false
        if (status != that.status) return false
        if (login != that.login) return false
        return true
    }

    /**
     * Null fields hash as 0, so an instance with all three fields null hashes to 31*(31*0+0)+0 =
     * 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (login?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SyriTroOrderAssignTimeSlotResponse(" +
            "id=$id, " +
            "status=$status, " +
            "login=$login)"
    }
}
