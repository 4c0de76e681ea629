/*
 * Receives a result flag and an order id from JSON through Gson's field-level SerializedName keys,
 * and compares and hashes by both.
 */
package app.timeslot

import com.google.gson.annotations.SerializedName

class OrderCreationResponse {

    /**
     * Both properties start as null and stay null when the JSON lacks the key, so a missing result
     * has to be handled apart from false.
     */
    @field:SerializedName("result")
    var result: Boolean? = null

    @field:SerializedName("order_id")
    var orderId: String? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is OrderCreationResponse) return false
        val that = o
        if (result != that.result) return false
        if (orderId != that.orderId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.result?.hashCode() ?: 0
        result = 31 * result + (orderId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SyriTroOrderCreationResponse(result=$result, order_id=$orderId)"
    }
}
