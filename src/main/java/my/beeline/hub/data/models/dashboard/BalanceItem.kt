/*
 * Holds a named balance with an optional amount and title and description texts, and flattens them
 * into an Android Parcel; writeToParcel and createFromParcel must keep the same field order: name,
 * amount flag and value, title, description.
 */
package my.beeline.hub.data.models.dashboard

import app.formatting.StringFormatter
import android.os.Parcel
import android.os.Parcelable

class BalanceItem(
    val balanceName: String?,
    val balanceAmount: Double?,
    val title: String?,
    val description: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(balanceName)
        // A zero int marks a null amount, and createFromParcel reads a double only when this flag
        // is nonzero.
        if (balanceAmount == null) {
            dest.writeInt(0)
        } else {
            StringFormatter.writeFlaggedDouble(dest, 1, balanceAmount)
        }
        dest.writeString(title)
        dest.writeString(description)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BalanceItem> {
        override fun createFromParcel(parcel: Parcel): BalanceItem {
            return BalanceItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString()
            )
        }
        
        override fun newArray(size: Int): Array<BalanceItem?> = arrayOfNulls(size)
    }
}
