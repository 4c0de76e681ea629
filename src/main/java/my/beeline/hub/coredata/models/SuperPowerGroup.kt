/*
 * Holds a titled group of superpowers with a deeplink and icon URL, which Moshi builds from JSON
 * and Android passes between components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle fields in the same order: four strings first, then the list
 * in the layout noted below, with each SuperPower written and read through its own parcel code.
 */
package my.beeline.hub.coredata.models

import my.beeline.hub.data.models.superpower.SuperPower
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuperPowerGroup(
	val id: String?,
	val title: String?,
	val deeplink: String?,
	val iconUrl: String?,
	val superpowers: List<SuperPower>?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(this.id)
		dest.writeString(this.title)
		dest.writeString(this.deeplink)
		dest.writeString(this.iconUrl)
		if (this.superpowers == null) {
			dest.writeInt(0)
		} else {
			// presence flag, then element count, then the elements
			dest.writeInt(1)
			dest.writeInt(superpowers.size)
			val iterator: Iterator<*> = superpowers.iterator()
			while (iterator.hasNext()) {
				val superPower = iterator.next() as SuperPower
				superPower.writeToParcel(dest, flags)
			}
		}
	}

	class Creator: Parcelable.Creator<SuperPowerGroup> {
		override fun createFromParcel(parcel: Parcel): SuperPowerGroup {
			val id = parcel.readString()
			val title = parcel.readString()
			val deeplink = parcel.readString()
			val iconUrl = parcel.readString()
			var superpowers: ArrayList<SuperPower>?
			if (parcel.readInt() == 0) {
				superpowers = null
			} else {
				var count = parcel.readInt()
				superpowers = ArrayList<SuperPower>(count)

				// Counts down so exactly count elements are read, e.g. a count of 2 reads two
				// SuperPowers in write order.
				while (count != 0) {
					superpowers.add(SuperPower.CREATOR.createFromParcel(parcel))
					--count
				}
			}

			return SuperPowerGroup(id, title, deeplink, iconUrl, superpowers)
		}

		override fun newArray(size: Int): Array<SuperPowerGroup?> {
			return arrayOfNulls<SuperPowerGroup>(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SuperPowerGroup> = SuperPowerGroup.Creator()
	}
}
