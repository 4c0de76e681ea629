/*
 * Wraps a single non-null disclaimer string so it can be passed through a Parcel.
 */
package my.beeline.hub.data.models.offers

import android.os.Parcel
import android.os.Parcelable

class DisclaimerText(var value: String) : Parcelable {
    /**
     * The !! throws NullPointerException if the parcel holds null at this position, because value
     * cannot be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DisclaimerText> {
        override fun createFromParcel(parcel: Parcel): DisclaimerText {
            return DisclaimerText(parcel)
        }

        override fun newArray(size: Int): Array<DisclaimerText?> {
            return arrayOfNulls(size)
        }
    }

}
