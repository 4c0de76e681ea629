/*
 * Parcelable holder of a title, subtitle, value and title-coloring flag, written and read in that
 * fixed field order.
 */
package my.beeline.hub.data.models.offers

import android.os.Parcel
import android.os.Parcelable

class TextViewValue(
    var title: String?, var subtitle: String?,
    var value: String?, var isTitleColored: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(value)
        // The flag goes in as an int, 1 for true and 0 for false.
        dest.writeInt(if (isTitleColored) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TextViewValue> {
        /**
         * Any nonzero int read back counts as true; arguments are read left to right in the
         * writer's order.
         */
        override fun createFromParcel(parcel: Parcel): TextViewValue {
            return TextViewValue(
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TextViewValue?> {
            return arrayOfNulls(size)
        }
    }
}
