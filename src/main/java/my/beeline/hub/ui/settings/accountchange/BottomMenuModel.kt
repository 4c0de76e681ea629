/*
 * Holds an icon resource, a text resource and a title for a menu entry, and implements Parcelable
 * by hand. writeToParcel writes the three fields in order. The private Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package my.beeline.hub.ui.settings.accountchange

import android.os.Parcel
import android.os.Parcelable

class BottomMenuModel : Parcelable {
    var iconRes: Int
    var textRes: Int
    var title: String

    constructor(icon_res: Int, text_res: Int, title: String) {
        this.iconRes = icon_res
        this.textRes = text_res
        this.title = title
    }

    private constructor(parcel: Parcel) {
        iconRes = parcel.readInt()
        textRes = parcel.readInt()
        // A null title in the parcel fails here, because title is declared non-null.
        title = parcel.readString()!!
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(iconRes)
        dest.writeInt(textRes)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomMenuModel> =
            object : Parcelable.Creator<BottomMenuModel> {
                override fun createFromParcel(`in`: Parcel): BottomMenuModel {
                    return BottomMenuModel(`in`)
                }

                override fun newArray(size: Int): Array<BottomMenuModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
