/*
 * A pair of nullable strings, parcelled as text then value; Info writes it inline after its own
 * presence flag.
 */
package my.beeline.hub.data.models.settings

import android.os.Parcel
import android.os.Parcelable

data class InfoItem(
    val text: String?,
    val value: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // writeString accepts null and readString returns it, so nulls round-trip without a
            // separate flag.
            writeString(text)
            writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfoItem> {
            override fun createFromParcel(parcel: Parcel) = InfoItem(
                text = parcel.readString(),
                value = parcel.readString()
            )

            override fun newArray(size: Int): Array<InfoItem?> = arrayOfNulls(size)
        }
    }
}
