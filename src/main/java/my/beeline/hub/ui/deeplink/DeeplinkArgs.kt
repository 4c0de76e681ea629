/*
 * A parcelable holder for an optional deeplink string, written by hand. writeToParcel writes the
 * one string, and DeeplinkArgsCreator reads it back in the same order. Any new field must be added
 * to both in matching order.
 */
package my.beeline.hub.ui.deeplink

import android.os.Parcel
import android.os.Parcelable

data class DeeplinkArgs(
    val deeplink: String?
): Parcelable {
    /**
     * The no-argument form yields args with a null deeplink.
     */
    constructor() : this(null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deeplink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeeplinkArgs> = DeeplinkArgsCreator()
    }
    class DeeplinkArgsCreator : Parcelable.Creator<DeeplinkArgs> {
        override fun createFromParcel(parcel: Parcel): DeeplinkArgs {
            return DeeplinkArgs(
                parcel.readString(),
            )
        }
        override fun newArray(size: Int): Array<DeeplinkArgs?> {
            return arrayOfNulls(size)
        }
    }
}
