/*
 * Holds the strings for one action button and parcels them as five strings. writeToParcel and
 * createFromParcel share one field order, so reordering either side breaks the round trip.
 */
package my.beeline.hub.coredata.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TelcoAction(
	val value: String?,
	val name: String?,
	val url: String?,
	var buttonStyle: String?,
	val buttonPosition: String?
): Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(value)
		dest.writeString(name)
		dest.writeString(url)
		dest.writeString(buttonStyle)
		dest.writeString(buttonPosition)
	}

	class Creator : Parcelable.Creator<TelcoAction> {
		override fun createFromParcel(parcel: Parcel): TelcoAction {
			// Arguments are evaluated left to right, so the reads map onto value, name, url,
			// buttonStyle and buttonPosition in write order.
			return TelcoAction(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
		}

		override fun newArray(size: Int): Array<TelcoAction?> {
			return arrayOfNulls<TelcoAction>(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TelcoAction> = TelcoAction.Creator()
	}
}
