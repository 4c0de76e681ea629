/*
 * Describes an amount with a unit and text that can nest another Value2 as rawValue; Moshi maps it
 * from JSON and it is written to parcels recursively. Each nullable field that is not a string
 * gets a 0 or 1 presence flag before its data, and createFromParcel reads the same sequence back.
 */
package my.beeline.hub.coredata.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Value2(
	@Json(name = "amount") val amount: Double?,
	@Json(name = "unit") val unit: String?,
	@Json(name = "text") val text: String?,
	@Json(name = "rawValue") val rawValue: Value2?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// writeDouble takes a primitive and cannot carry null, so a flag of 0 on its own marks a
		// missing amount.
		if (this.amount == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeDouble(amount)
		}

		dest.writeString(unit)
		dest.writeString(text)
		if (this.rawValue == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			this.rawValue.writeToParcel(dest, flags)
		}
	}

	class Creator: Parcelable.Creator<Value2> {
		override fun createFromParcel(parcel: Parcel): Value2 {
			var amount: Double?
			if (parcel.readInt() == 0) {
				amount = null
			} else {
				amount = parcel.readDouble()
			}

			val unit = parcel.readString()
			val text = parcel.readString()
			val rawValue: Value2?
			if (parcel.readInt() != 0) {
				// Recurses into the nested value. For example, one nested rawValue is read as flag
				// 1, then the inner amount flag, unit, text and the inner rawValue flag 0.
				rawValue = Value2.CREATOR.createFromParcel(parcel)
			} else {
				rawValue = null
			}

			return Value2(amount, unit, text, rawValue)
		}

		override fun newArray(size: Int): Array<Value2?> {
			return arrayOfNulls<Value2>(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Value2> = Value2.Creator()
	}
}
