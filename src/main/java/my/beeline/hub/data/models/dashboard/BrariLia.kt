/*
 * Holds a Gson-mapped exchange offer: availability flags, optional calls and internet
 * ExchangeBalance parts, a details URL and an optional price per gigabyte, and can be parcelled.
 * writeToParcel and createFromParcel must handle the fields in the same order, each nullable one
 * behind an int flag.
 */
package my.beeline.hub.data.models.dashboard

import com.google.gson.annotations.SerializedName
import app.formatting.StringFormatter
import android.os.Parcel
import android.os.Parcelable

data class BrariLia(
    @field:SerializedName("available") val available: Boolean,
    @field:SerializedName("balanceEnough") val balanceEnough: Boolean,
    @field:SerializedName("calls") val calls: ExchangeBalance?,
    @field:SerializedName("internet") val internet: ExchangeBalance?,
    @field:SerializedName("detailsUrl") val detailsUrl: String,
    @field:SerializedName("pricePerGb") val pricePerGb: Double?,
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Booleans go into the parcel as ints 1 or 0; the reader treats any nonzero value as true.
		dest.writeInt(if (available) 1 else 0)
		dest.writeInt(if (balanceEnough) 1 else 0)
		// A leading int of 1 tells the reader that a nested ExchangeBalance follows, and 0 means
		// null with nothing more to read.
		if (calls == null) dest.writeInt(0) else dest.writeInt(1).also { calls.writeToParcel(dest, flags) }
		if (internet == null) dest.writeInt(0) else dest.writeInt(1).also { internet.writeToParcel(dest, flags) }
		dest.writeString(detailsUrl)
		if (pricePerGb == null) {
			dest.writeInt(0)
		} else {
            StringFormatter.writeFlaggedDouble(dest, 1, pricePerGb)
		}
	}

	override fun describeContents() = 0

	companion object CREATOR : Parcelable.Creator<BrariLia> {
		override fun createFromParcel(parcel: Parcel): BrariLia {
			return BrariLia(
					parcel.readInt() != 0,
					parcel.readInt() != 0,
					if (parcel.readInt() == 0) null else ExchangeBalance.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else ExchangeBalance.CREATOR.createFromParcel(parcel),
					parcel.readString()!!,
                    if (parcel.readInt() != 0) parcel.readDouble() else null
			)
		}

		override fun newArray(size: Int): Array<BrariLia?> = arrayOfNulls(size)
	}
}
