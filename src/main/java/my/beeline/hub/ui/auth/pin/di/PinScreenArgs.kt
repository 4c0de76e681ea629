/*
 * Carries a PinType and an optional string value between screens through a hand-written
 * Parcelable. writeToParcel and the private Parcel constructor must keep the same field order,
 * type first and value second.
 */
package my.beeline.hub.ui.auth.pin.di

import android.os.Parcel
import android.os.Parcelable
import my.beeline.hub.ui.auth.pin.domain.PinType

class PinScreenArgs(
    val type: PinType = PinType.CHECK,
    val value: String? = null
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readParcelable<PinType>(PinScreenArgs::class.java.classLoader)!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(type, flags)
            writeString(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PinScreenArgs> {
        override fun createFromParcel(parcel: Parcel): PinScreenArgs {
            return PinScreenArgs(parcel)
        }

        override fun newArray(size: Int): Array<PinScreenArgs?> {
            return arrayOfNulls(size)
        }
    }
}
