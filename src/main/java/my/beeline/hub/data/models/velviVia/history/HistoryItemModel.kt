/*
 * History entry for one operation, holding text fields ready for display plus mutable view flags,
 * and able to pass through a Parcel. writeToParcel and createFromParcel handle the same sixteen
 * fields in the same order and with the same types, because a parcel is read by position. Adding,
 * removing or reordering a field means changing both methods in the same way, or later fields read
 * back garbage.
 */
package my.beeline.hub.data.models.velviVia.history

import android.os.Parcel
import android.os.Parcelable

class HistoryItemModel (
    val operationId: Long,
    val title: String,
    val sender: String,
    val recipient: String,
    val amount: String,
    val time: String,
    val icon: String,
    val isQr: Boolean,
    val txnId: String,
    val isReplenishment: Boolean,
    val senderName: String,
    val comment: String,
    var showDetails: Boolean = false,
    var showTicketDownloadButton: Boolean = false,
    var channel: String = "",
    var paymentWay: String = ""
): BaseHistoryModel(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are stored as ints, 1 for true and 0 for false. The reader treats any non-zero int
     * as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(operationId)
        dest.writeString(title)
        dest.writeString(sender)
        dest.writeString(recipient)
        dest.writeString(amount)
        dest.writeString(time)
        dest.writeString(icon)
        dest.writeInt(if (isQr) 1 else 0)
        dest.writeString(txnId)
        dest.writeInt(if (isReplenishment) 1 else 0)
        dest.writeString(senderName)
        dest.writeString(comment)
        // The mutable flags are written too, so a restored item keeps its showDetails and
        // showTicketDownloadButton values.
        dest.writeInt(if (showDetails) 1 else 0)
        dest.writeInt(if (showTicketDownloadButton) 1 else 0)
        dest.writeString(channel)
        dest.writeString(paymentWay)
    }

    companion object CREATOR : Parcelable.Creator<HistoryItemModel> {
        override fun createFromParcel(parcel: Parcel): HistoryItemModel {
            // Named arguments are evaluated in the order written here, which matches the write
            // order. Each string read uses !! and throws if that position holds null.
            return HistoryItemModel(
                operationId = parcel.readLong(),
                title = parcel.readString()!!,
                sender = parcel.readString()!!,
                recipient = parcel.readString()!!,
                amount = parcel.readString()!!,
                time = parcel.readString()!!,
                icon = parcel.readString()!!,
                isQr = parcel.readInt() != 0,
                txnId = parcel.readString()!!,
                isReplenishment = parcel.readInt() != 0,
                senderName = parcel.readString()!!,
                comment = parcel.readString()!!,
                showDetails = parcel.readInt() != 0,
                showTicketDownloadButton = parcel.readInt() != 0,
                channel = parcel.readString()!!,
                paymentWay = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HistoryItemModel?> {
            return arrayOfNulls(size)
        }
    }

}
