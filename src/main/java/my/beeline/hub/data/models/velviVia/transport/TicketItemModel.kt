/*
 * Ticket row passed between Android components through a Parcel. writeToParcel writes seven values
 * in a fixed order, and the Parcel constructor reads them back in that same order.
 */
package my.beeline.hub.data.models.velviVia.transport

import android.os.Parcel
import android.os.Parcelable

class TicketItemModel (
    val txnId: String,
    val route: String,
    val city: String,
    val amount: String,
    val time: String,
    val icon: Int,
    val channel: String
) :Parcelable
{
    // Reads must follow writeToParcel's order exactly; a null string makes the non-null assertion
    // throw.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(txnId)
        parcel.writeString(route)
        parcel.writeString(city)
        parcel.writeString(amount)
        parcel.writeString(time)
        parcel.writeInt(icon)
        parcel.writeString(channel)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR so the Parcelable machinery finds it when it rebuilds instances.
    companion object CREATOR : Parcelable.Creator<TicketItemModel> {
        override fun createFromParcel(parcel: Parcel): TicketItemModel {
            return TicketItemModel(parcel)
        }

        override fun newArray(size: Int): Array<TicketItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
