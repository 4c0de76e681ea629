/*
 * Region is a Parcelable settings model for a region that can hold nested child regions, optional
 * coordinates and a mutable selected flag. writeToParcel and Creator.createFromParcel must keep
 * one field order: id, the child list, code, geoTag, name, latitude, longitude, then selected.
 * Children are written by calling their own writeToParcel and read back through CREATOR, so a
 * whole tree goes into one parcel, depth first.
 */
package my.beeline.hub.data.models.settings

import android.os.Parcel
import android.os.Parcelable

class Region(

    var id: Int = 0,

    val regions: List<Region>? = null,

    var code: String?,

    val geoTag: String?,

    var name: String?,

    val latitude: Double? = null,

    val longitude: Double? = null,

    var selected: Boolean = false
) : Parcelable {

    class Creator : Parcelable.Creator<Region> {

        override fun createFromParcel(parcel: Parcel): Region {

            val id: Int = parcel.readInt()

            // A leading 0 means a null list; an empty list writes 1 then size 0 and comes back
            // empty, not null.
            val regions: ArrayList<Region>? = if (parcel.readInt() == 0) {
                null
            } else {
                val regionsSize: Int = parcel.readInt()

                val regions = ArrayList<Region>(regionsSize)

                for (i in 0 until regionsSize) {
                    // Each child reads its full block, including its own child list, before the
                    // next child starts; two leaf children read as 1, 2, then two blocks that each
                    // hold 0 for regions.
                    regions.add(CREATOR.createFromParcel(parcel))
                }

                regions
            }

            val code: String? = parcel.readString()

            val geoTag: String? = parcel.readString()

            val name: String? = parcel.readString()

            val latitude: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()

            val longitude: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()

            // Any nonzero int reads as true.
            val selected: Boolean = parcel.readInt() != 0

            return Region(
                id, regions, code, geoTag, name, latitude, longitude, selected
            )
        }

        override fun newArray(size: Int): Array<Region?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Region> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)

        if (regions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(regions.size)
            for (region in regions) {
                // The child is written inline with no class marker, so the reader must already
                // expect a Region here.
                region.writeToParcel(dest, flags)
            }
        }

        dest.writeString(code)

        dest.writeString(geoTag)

        dest.writeString(name)

        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }

        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }

        dest.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int = 0
}
