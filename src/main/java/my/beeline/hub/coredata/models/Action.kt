package my.beeline.hub.coredata.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A button action of an offer or banner: its label and link, or a top-up of the given amount for
 * the given account when it is a pay action.
 */
@JsonClass(generateAdapter = true)
data class Action(
	@Json(name = "name") val name: String? = null,
	@Json(name = "url") val url: String? = null,
	@Json(name = "account") val account: String? = null,
	@Json(name = "topUpAmount") val topUpAmount: Value2? = null,
	@Json(name = "isPay") val isPay: Boolean? = null,
	@Json(name = "isReconnect") val isReconnect: Boolean? = null,
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * topUpAmount and each flag get a presence int first, so nulls survive the round trip.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(name)
		dest.writeString(url)
		dest.writeString(account)
		if (topUpAmount == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			topUpAmount.writeToParcel(dest, flags)
		}
		dest.writeInt(if (isPay == null) -1 else if (isPay) 1 else 0)
		dest.writeInt(if (isReconnect == null) -1 else if (isReconnect) 1 else 0)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Action> = object : Parcelable.Creator<Action> {
			override fun createFromParcel(parcel: Parcel): Action {
				return Action(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else Value2.CREATOR.createFromParcel(parcel),
					parcel.readInt().let { if (it < 0) null else it != 0 },
					parcel.readInt().let { if (it < 0) null else it != 0 },
				)
			}

			override fun newArray(size: Int): Array<Action?> {
				return arrayOfNulls(size)
			}
		}
	}
}
