/*
 * Wraps a nullable dates list that Gson reads from the JSON key dates.
 */
package app.timeslot

import com.google.gson.annotations.SerializedName
import timeslot.SyriTroDateSlot

class TimeSlotsResponse {

    @field:SerializedName("dates")
    var dates: List<SyriTroDateSlot>? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TimeSlotsResponse) return false
        val that = o
        // List equality compares elements pairwise in order using each element's own equals.
        if (dates != that.dates) return false
        return true
    }

    override fun hashCode(): Int {
        // A missing dates list hashes as 0.
        return if (dates != null) dates.hashCode() else 0
    }

    override fun toString(): String {
        return "SyriTroTimeSlotsResponse(dates=$dates)"
    }
}
