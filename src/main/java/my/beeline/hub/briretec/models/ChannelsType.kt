/*
 * Two channel kinds that cross a Parcel by name: writeToParcel stores the constant's name and
 * CREATOR restores it with valueOf.
 */
package my.beeline.hub.briretec.models

import android.os.Parcel
import android.os.Parcelable

enum class ChannelsType : Parcelable {
	NORMAL, SPORT;

	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(name)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ChannelsType> = object : Parcelable.Creator<ChannelsType> {
			// A null or unknown name throws here.
			override fun createFromParcel(parcel: Parcel): ChannelsType = valueOf(parcel.readString()!!)

			override fun newArray(size: Int): Array<ChannelsType?> = arrayOfNulls(size)
		}
	}

}
