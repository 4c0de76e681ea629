/*
 * Holds an optional int type and two optional strings, and parcels them as a presence flag plus
 * the int, then title and content. createFromParcel reads the same values in the same order, and
 * CREATOR exposes it to the framework.
 */
package my.beeline.hub.data.models.velviVia.service.custom

import android.os.Parcel
import android.os.Parcelable

data class DynamicDisplayItem(var type: Int? = null, var title: String? = null, var content: String? = null) :
    Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            val type = type
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(type)
            }
            writeString(title)
            writeString(content)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DynamicDisplayItem> {
        override fun createFromParcel(parcel: Parcel): DynamicDisplayItem {
            // The arguments are evaluated in order, so the type flag and value are consumed before
            // the two strings, matching writeToParcel.
            return DynamicDisplayItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DynamicDisplayItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicDisplayItem> = Creator()
    }
}
