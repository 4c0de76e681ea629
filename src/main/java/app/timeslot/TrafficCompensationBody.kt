/*
 * Holds a list of phone strings that Gson serializes under the key ctns; equality and hashing
 * delegate to the list, so element order matters.
 */
package app.timeslot

import com.google.gson.annotations.SerializedName

class TrafficCompensationBody(

    @field:SerializedName("ctns")
    val phones: List<String>
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TrafficCompensationBody) return false
        val that = o
        if (phones != that.phones) return false
        return true
    }

    override fun hashCode(): Int {
        return phones.hashCode()
    }

    override fun toString(): String {
        return "SyriTroRequestTrafficCompensationBody(phones=$phones)"
    }
}
