/*
 * Holds a named group of bundles decoded through Moshi's generated adapter, and lets it pass
 * through Android Parcels. writeToParcel writes the fields in a fixed order and createFromParcel
 * reads them back in that same order, so the two must always change together. Each nullable field
 * gets a 0/1 presence flag before its data. The bundle list also carries its size, and each
 * element is handled by the parcel code in Bundles.
 */
package my.beeline.hub.coredata.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class BundleGroup(
    val bundleType: String?,
    val name: String?,
    val showGroup: Boolean,
    val showHeader: Boolean,
    val bundles: List<Bundles>?,
    val position: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bundleType)
        dest.writeString(name)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (showGroup) 1 else 0)
        dest.writeInt(if (showHeader) 1 else 0)
        if (bundles == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bundles.size)
            val iterator = bundles.iterator()
            while (iterator.hasNext()) {
                val listElement = iterator.next()
                listElement.writeToParcel(dest, flags)
            }
        }
        if (position == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(position)
        }
    }

    companion object CREATOR : Parcelable.Creator<BundleGroup> {
        override fun createFromParcel(parcel: Parcel): BundleGroup {
            val bundleType = parcel.readString()
            val name = parcel.readString()
            val showGroup = parcel.readInt() != 0
            val showHeader = parcel.readInt() != 0
            // A flag of 0 means the list is null, which keeps null and empty apart: an empty list
            // is written as 1,0 and reads back as an empty ArrayList.
            val list: List<Bundles>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val mutableList = ArrayList<Bundles>(size)
                var latchCount = 0
                // Each element is read by the Bundles creator, which must consume exactly what
                // Bundles.writeToParcel wrote, or every later field shifts.
                while (latchCount != size) {
                    mutableList.add(Bundles.CREATOR.createFromParcel(parcel))
                    latchCount += 1
                }
                mutableList
            }
            val position: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            return BundleGroup(bundleType, name, showGroup, showHeader, list, position)
        }

        override fun newArray(size: Int): Array<BundleGroup?> {
            return arrayOfNulls(size)
        }
    }
}
