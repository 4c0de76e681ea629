/*
 * Carries an order id and an initial flag that Gson serializes under the keys orderId and initial,
 * with value equality over both.
 */
package app.timeslot

import com.google.gson.annotations.SerializedName

class OrderTimeSlotsBody(

    @field:SerializedName("orderId")
    val orderId: Int,

    @field:SerializedName("initial")
    val isInitial: Boolean
) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is OrderTimeSlotsBody) return false
        val that = o
        if (orderId != that.orderId) return false
        if (isInitial != that.isInitial) return false
        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with the Int id itself; for example, orderId 5 with isInitial true gives
        // 31*5+1231 = 1386.
        var result = orderId
        result = 31 * result + if (isInitial) 1231 else 1237
        return result
    }

    override fun toString(): String {
        return "SyriTroOrderGetTimeSlotsBody(orderId=$orderId, initial=$isInitial)"
    }
}
