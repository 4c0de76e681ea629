/*
 * Describes one bundle entry, decoded from JSON through Moshi's generated adapter and passed
 * between Android components as a Parcel. writeToParcel and createFromParcel mirror each other
 * field by field, in the order the fields are declared. Reordering or adding a field on only one
 * side misaligns every value read after it. Nullable Booleans, the nested value and the icon list
 * each carry a 0/1 presence flag ahead of their data, while strings rely on the Parcel's own null
 * handling.
 */
package my.beeline.hub.coredata.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class Bundles(
    val id: String?,
    val name: String?,
    val shortDescription: String?,
    val value: Value2?,
    val iconUrl: String?,
    val isUnlimited: Boolean?,
    val isHideValue: Boolean?,
    val isShortListShow: Boolean?,
    val shortListDescription: String?,
    val icons: List<Icon>?,
    val preview: String?,
    val bundleType: String?,
    val balanceType: String?,
    val isStandard: Boolean?,
    val deeplink: String?,
    val isExchangeable: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * BundleGroup.writeToParcel also calls this once per element, so this output is embedded
     * inside the group's parcel stream.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(shortDescription)
        // The nested value is written by its own writeToParcel after a 1 flag, and a null value
        // costs a single 0 int.
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            value.writeToParcel(dest, flags)
        }
        dest.writeString(iconUrl)
        // Each nullable Boolean uses two ints, presence and then value, which keeps three states
        // apart: false writes 1,0 and null writes only 0.
        if (isUnlimited == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isUnlimited) 1 else 0)
        }
        if (isHideValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isHideValue) 1 else 0)
        }
        if (isShortListShow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isShortListShow) 1 else 0)
        }
        dest.writeString(shortListDescription)
        // The icon list is written as a flag, then the size, then each icon's own parcel data. An
        // empty list writes 1,0 and reads back as empty, not null.
        if (icons == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(icons.size)
            val iterator = icons.iterator()
            while (iterator.hasNext()) {
                val listElement = iterator.next()
                listElement.writeToParcel(dest, flags)
            }
        }
        dest.writeString(preview)
        dest.writeString(bundleType)
        dest.writeString(balanceType)
        if (isStandard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isStandard) 1 else 0)
        }
        dest.writeString(deeplink)
        if (isExchangeable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isExchangeable) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Bundles> {
        /**
         * Reads the fields in the exact order writeToParcel wrote them. The BundleGroup creator
         * calls this repeatedly on a shared parcel, so any extra or missing read corrupts the
         * bundles that follow.
         */
        override fun createFromParcel(parcel: Parcel): Bundles {
            val id = parcel.readString()
            val name = parcel.readString()
            val shortDescription = parcel.readString()
            val value: Value2? = if (parcel.readInt() == 0) {
                null
            } else {
                Value2.CREATOR.createFromParcel(parcel)
            }
            val iconUrl = parcel.readString()
            // A presence flag of 0 gives null; otherwise the next int decides the value, and any
            // non-zero int means true.
            val isUnlimited: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val isHideValue: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val isShortListShow: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val shortListDescription = parcel.readString()
            val list: List<Icon>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val mutableList = ArrayList<Icon>(size)
                var latchCount = 0
                // Loops exactly size times, creating each Icon from the parcel at its current
                // position.
                while (latchCount != size) {
                    mutableList.add(Icon.CREATOR.createFromParcel(parcel))
                    latchCount += 1
                }
                mutableList
            }
            val preview = parcel.readString()
            val bundleType = parcel.readString()
            val balanceType = parcel.readString()
            val isStandard: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val deeplink = parcel.readString()
            val isExchangeable: Boolean? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            return Bundles(id, name, shortDescription, value, iconUrl, isUnlimited,
                    isHideValue, isShortListShow, shortListDescription, list, preview,
                    bundleType, balanceType, isStandard,
                    deeplink, isExchangeable)
        }

        /**
         * Required by Parcelable.Creator to build typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<Bundles?> {
            return arrayOfNulls(size)
        }
    }
}
