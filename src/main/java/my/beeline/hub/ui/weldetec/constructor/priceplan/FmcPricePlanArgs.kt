/*
 * Parcelable arguments holding one flag, whether the price plan screen shows a back button;
 * writeToParcel stores it as the int 1 or 0, and the Parcel constructor reads it back, treating
 * any nonzero value as true.
 */
package my.beeline.hub.ui.weldetec.constructor.priceplan

import android.os.Parcel
import android.os.Parcelable

data class FmcPricePlanArgs(
    val isShowBackButton: Boolean = true
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isShowBackButton) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FmcPricePlanArgs> {
        override fun createFromParcel(parcel: Parcel): FmcPricePlanArgs {
            return FmcPricePlanArgs(parcel)
        }

        override fun newArray(size: Int): Array<FmcPricePlanArgs?> {
            return arrayOfNulls(size)
        }
    }
}
