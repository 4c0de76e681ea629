/*
 * Parcels two optional UI flags, roaming availability and UI blocking, keeping null distinct from
 * false. Each flag is written as a presence int, 0 for null and 1 for present, then a second int,
 * 1 for true or 0 for false, only when present.
 */
package my.beeline.hub.data.models.dashboard


import android.os.Parcel
import android.os.Parcelable

class PostpaidUiSettings(
    val roamingAvailable: Boolean?,
    val uiBlocked: Boolean?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (roamingAvailable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1); dest.writeInt(if (roamingAvailable) 1 else 0)
        }
        if (uiBlocked == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1); dest.writeInt(if (uiBlocked) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostpaidUiSettings> = object : Parcelable.Creator<PostpaidUiSettings> {
            override fun createFromParcel(source: Parcel): PostpaidUiSettings {
                // A 0 marker is followed by no value int, so ints 1, 0, 0 give roamingAvailable
                // false and uiBlocked null.
                return PostpaidUiSettings(
                    roamingAvailable = if (source.readInt() == 0) null else source.readInt() != 0,
                    uiBlocked = if (source.readInt() == 0) null else source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PostpaidUiSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
