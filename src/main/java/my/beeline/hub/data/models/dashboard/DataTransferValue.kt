/*
 * Holds an optional numeric amount with its unit and display text, and writes and reads them
 * through a Parcel in the same order: amount flag and value, unit, then text.
 */
package my.beeline.hub.data.models.dashboard

import app.formatting.StringFormatter
import android.os.Parcel
import android.os.Parcelable

data class DataTransferValue(
    val amount: Double?,
    val unit: String,
    val text: String
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// A zero int marks a null amount; the reader reads the double only when the flag is
		// nonzero.
		if (amount == null) {
			dest.writeInt(0)
		} else {
            StringFormatter.writeFlaggedDouble(dest, 1, amount)
		}
		dest.writeString(unit)
		dest.writeString(text)
	}

	override fun describeContents() = 0

	companion object CREATOR : Parcelable.Creator<DataTransferValue> {
		override fun createFromParcel(parcel: Parcel): DataTransferValue {
			return DataTransferValue(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<DataTransferValue?> = arrayOfNulls(size)
	}
}
