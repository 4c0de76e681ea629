/*
 * Groups a login with its list of FmcBundle entries, decoded from JSON through Moshi and carried
 * across components as a Parcelable.
 */
package my.beeline.hub.coredata.models

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
class FmcCard(
    var login: String?,
    var bundles: List<FmcBundle>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FmcCard> {
        /**
         * Reads login, then a presence flag; a zero flag yields a null list, otherwise a count and
         * that many bundles follow.
         */
        override fun createFromParcel(parcel: Parcel): FmcCard {
            return FmcCard(
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) null else {
                        // Element count followed by each bundle
                        val size = parcel.readInt()
                        val list = ArrayList<FmcBundle>(size)
                        repeat(size) { list.add(FmcBundle.CREATOR.createFromParcel(parcel)) }
                        list
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<FmcCard?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(login)
        // The layout must match the reader: flag 0 for null, or flag 1, the size and each bundle;
        // an empty list writes 1 then 0.
        bundles?.also {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { bundle -> bundle.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
    }
}
