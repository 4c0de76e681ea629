/*
 * Parcelable triple of value, name and text; the three strings travel as nullable Parcel strings
 * in one fixed order.
 */
package my.beeline.hub.data.models.offers

import android.os.Parcel
import android.os.Parcelable

data class TextValue(
    var value: String?,
    var name: String?,
    var text: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(name)
        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<TextValue> {
        /**
         * Arguments are evaluated left to right, so the reads follow the writer's order: value,
         * name, text.
         */
        override fun createFromParcel(parcel: Parcel): TextValue {
            return TextValue(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TextValue?> {
            return arrayOfNulls(size)
        }
    }
}
