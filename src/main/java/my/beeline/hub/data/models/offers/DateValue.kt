/*
 * Pairs an optional date with a display text and a name so they can travel through a Parcel. The
 * date goes through Java serialization and the strings are written directly, so the Parcel
 * constructor must read them in the write order.
 */
package my.beeline.hub.data.models.offers

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class DateValue(var value: Date?, var text: String?, var name: String?) : Parcelable {
    /**
     * The cast to Date? accepts null, so a date written as null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(value)
        parcel.writeString(text)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DateValue> {
        override fun createFromParcel(parcel: Parcel): DateValue {
            return DateValue(parcel)
        }

        override fun newArray(size: Int): Array<DateValue?> {
            return arrayOfNulls(size)
        }
    }

}
