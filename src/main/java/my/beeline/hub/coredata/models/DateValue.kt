/*
 * Holds a value with its display text and name. Moshi generates its JSON adapter, and it is copied
 * across a Parcel as three nullable strings.
 */
package my.beeline.hub.coredata.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateValue(
    val value: String?,
    val text: String?,
    val name: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes value, text and name in that order. createFromParcel reads them back in the same
     * order, and null strings survive the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(text)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<DateValue> =
            object : android.os.Parcelable.Creator<DateValue> {
                override fun createFromParcel(parcel: Parcel): DateValue {
                    return DateValue(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<DateValue?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
