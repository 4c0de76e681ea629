/*
 * Value holder for one order in the order history, with hand-written equals, hashCode and toString
 * that cover all six fields. It is Parcelable, and writeToParcel and OrderCreator.createFromParcel
 * must use the same field order for an Order to survive a round trip through an intent or bundle.
 */
package my.beeline.hub.ui.weldetec.ordershistory

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class Order(
    val orderId: Int,
    val type: String,
    val subject: String,
    val timeStamp: Date,
    val status: OrderStatus,
    val statusText: String?
) : Parcelable {

    /**
     * Folds the six fields in declaration order with multiplier 31, and a null statusText
     * contributes 0, so equal orders under equals get equal hashes.
     */
    override fun hashCode() = ((((orderId * 31 + type.hashCode()) * 31 + subject.hashCode()) * 31 + timeStamp.hashCode()) * 31 + status.hashCode()) * 31 + (statusText?.hashCode() ?: 0)
    override fun toString() = "Order(id=$orderId, type=$type, subject=$subject, timeStamp=$timeStamp, status=$status, statusText=$statusText)"
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Order) return false
        if (orderId != other.orderId) return false
        if (type != other.type) return false
        if (subject != other.subject) return false
        if (timeStamp != other.timeStamp) return false
        if (status != other.status) return false
        if (statusText != other.statusText) return false
        return true
    }

    /**
     * The write order here must match the read order in createFromParcel; the date goes as a
     * Serializable.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(orderId)
        writeString(type)
        writeString(subject)
        writeSerializable(timeStamp)
        // status is written by enum name, and valueOf throws when reading it back if the name is
        // not in OrderStatus.
        writeString(status.name)
        writeString(statusText)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Order> = OrderCreator()
    }

    class OrderCreator : Parcelable.Creator<Order> {

        /**
         * The !! calls throw if type, subject or the status name come back null, while statusText
         * may stay null.
         */
        override fun createFromParcel(parcel: Parcel): Order = Order(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as Date,
            OrderStatus.valueOf(parcel.readString()!!),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
    }
}
