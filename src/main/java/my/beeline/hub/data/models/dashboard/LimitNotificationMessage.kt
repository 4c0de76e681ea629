/*
 * Carries two optional texts, a description and a complement, between Android components by
 * writing them to a Parcel and reading them back in the same order. Null strings pass through
 * writeString and readString as null.
 */
package my.beeline.hub.data.models.dashboard

import android.os.Parcel
import android.os.Parcelable

class LimitNotificationMessage(val description: String?, val complement: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(complement)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitNotificationMessage> =
            object : Parcelable.Creator<LimitNotificationMessage> {
                // Reads the strings in the order writeToParcel wrote them; swapping either side
                // would exchange description and complement.
                override fun createFromParcel(parcel: Parcel): LimitNotificationMessage =
                    LimitNotificationMessage(
                        description = parcel.readString(),
                        complement = parcel.readString(),
                    )

                override fun newArray(i: Int): Array<LimitNotificationMessage?> =
                    arrayOfNulls(i)
            }
    }
}
