/*
 * A Parcelable holder for two resource ids and a title. Its values are written to a Parcel and
 * restored by the nested creator, which CREATOR exposes for Android's Parcelable machinery.
 */
package my.beeline.hub.ui.oldsettings.accountchange

import android.os.Parcel
import android.os.Parcelable

class BottomMenuModel(
    val iconResId: Int,
    val labelResId: Int,
    val title: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order (icon, label, title) must match the read order in createFromParcel, or the
     * fields get swapped when read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(iconResId)
        dest.writeInt(labelResId)
        dest.writeString(title)
    }

    class BottomMenuModelCreator : Parcelable.Creator<BottomMenuModel> {
        /**
         * Reads in the same order they were written. A null title read from the parcel throws on
         * the non-null assertion.
         */
        override fun createFromParcel(source: Parcel): BottomMenuModel {
            return BottomMenuModel(
                iconResId = source.readInt(),
                labelResId = source.readInt(),
                title = source.readString()!!
            )

        }

        override fun newArray(size: Int): Array<BottomMenuModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = BottomMenuModelCreator()
    }
}
