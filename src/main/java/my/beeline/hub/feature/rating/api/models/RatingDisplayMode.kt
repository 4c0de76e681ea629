/*
 * Parcelable enum of rating display modes that is written as its constant name and restored by
 * looking that name up.
 */
package my.beeline.hub.feature.rating.api.models

import android.os.Parcel
import android.os.Parcelable

enum class RatingDisplayMode : Parcelable{
    STARS,
    BUTTONS;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingDisplayMode> = RatingDisplayModeCreator()
    }

    class RatingDisplayModeCreator : Parcelable.Creator<RatingDisplayMode> {
        override fun createFromParcel(parcel: Parcel): RatingDisplayMode {
            // valueOf throws IllegalArgumentException if the parceled name matches no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RatingDisplayMode?> {
            return arrayOfNulls(size)
        }
    }
}
