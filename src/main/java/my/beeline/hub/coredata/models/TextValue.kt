/*
 * Holds three nullable strings and parcels them in declaration order. Creator reads them back by
 * position, so the write and read orders must match.
 */
package my.beeline.hub.coredata.models

import android.os.Parcel
import android.os.Parcelable

data class TextValue(
	var value: String?,
	var name: String?,
	var text: String?
): Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(value)
		dest.writeString(name)
		dest.writeString(text)
	}

	class Creator : Parcelable.Creator<TextValue> {
		override fun createFromParcel(parcel: Parcel): TextValue {
			// The argument order follows the read order: value, name, then text.
			return TextValue(parcel.readString(), parcel.readString(), parcel.readString())
		}

		override fun newArray(size: Int): Array<TextValue?> {
			return arrayOfNulls<TextValue>(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TextValue> = TextValue.Creator()
	}
}
