/*
 * Parcelable pair of a unit string and an optional localized display name. writeToParcel and
 * CREATOR must use the same field order.
 */
package my.beeline.hub.data.models.dashboard

import android.os.Parcel
import android.os.Parcelable
import my.beeline.hub.data.models.LocalizedMessage

class UnitOfMeasure(
    var unit: String?,
    var displayName: LocalizedMessage?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unit)
        // nullable values are preceded by a presence flag
        val displayName = displayName
        if (displayName != null) {
            parcel.writeInt(1)
            displayName.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<UnitOfMeasure> {
        /**
         * Reads in write order: the unit string, then the flag, then the LocalizedMessage only
         * when the flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel): UnitOfMeasure {
            return UnitOfMeasure(
                parcel.readString(),
                if (parcel.readInt() != 0) LocalizedMessage.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Lets the framework allocate typed arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<UnitOfMeasure?> {
            return arrayOfNulls(size)
        }
    }

}
