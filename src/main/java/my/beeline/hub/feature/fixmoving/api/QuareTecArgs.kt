/*
 * Wraps one account string as a Parcelable: writeToParcel stores only that string, and the static
 * CREATOR rebuilds the object by reading it back.
 */
package my.beeline.hub.feature.fixmoving.api

import android.os.Parcel
import android.os.Parcelable

data class QuareTecArgs(val weldeTecAccount: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(weldeTecAccount)

    class ArgsCreator : Parcelable.Creator<QuareTecArgs> {
        // A null string in the parcel throws here because of the non-null assertion.
        override fun createFromParcel(parcel: Parcel): QuareTecArgs =
            QuareTecArgs(weldeTecAccount = parcel.readString()!!)

        override fun newArray(size: Int): Array<QuareTecArgs?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuareTecArgs> = ArgsCreator()
    }
}
