/*
 * Groups superpowers under an id and title along with a list of icons. It is parsed by a
 * Moshi-generated adapter and sent between Android components as a Parcelable. writeToParcel
 * writes the id, the title, the icon list and then the superpower list, passing each element to
 * its own writeToParcel. createFromParcel reads the same sequence back through the element
 * CREATORs, so the two must change together.
 */
package my.beeline.hub.data.models.superpower

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class SuperPowerConnectedGroup(
    val id: String?,
    val title: String?,
    val iconUrl: List<IconDto>?,
    val superpowers:List<SuperPower>?
): Parcelable {
    // Each list is written as a presence flag (0 or 1), then its size and its items.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        // Writing 0 for a null list lets the reader rebuild null rather than an empty list. An
        // empty list is written as 1 followed by size 0.
        if (iconUrl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iconUrl.size)
            for (icon in iconUrl) {
                icon.writeToParcel(parcel, flags)
            }
        }
        if (superpowers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(superpowers.size)
            for (superpower in superpowers) {
                superpower.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuperPowerConnectedGroup> {
        override fun createFromParcel(parcel: Parcel): SuperPowerConnectedGroup {
            val id = parcel.readString()
            val title = parcel.readString()
            // Example: a flag of 1, a size of 2 and then two IconDto records rebuild a two-item
            // list. A leading 0 yields null, and no size is read.
            val iconUrl = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<IconDto>(size)
                for (index in 0 until size) {
                    // Each IconDto reads back only the one string it wrote, which keeps the parcel
                    // position aligned for the superpowers block that follows.
                    list.add(IconDto.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // This flag is read only after every icon record has been consumed, so a miscounted
            // icon block would misread it.
            val superpowers = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<SuperPower>(size)
                for (index in 0 until size) {
                    list.add(SuperPower.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return SuperPowerConnectedGroup(
                id,
                title,
                iconUrl,
                superpowers,
            )
        }

        override fun newArray(size: Int): Array<SuperPowerConnectedGroup?> {
            return arrayOfNulls(size)
        }
    }
}
