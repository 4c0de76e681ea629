/*
 * Bundles three optional InfoItem entries and carries them through a Parcel. Each entry is written
 * as a presence int followed by the item's own text and value. CREATOR reads them back in the same
 * account, name, iin order.
 */
package my.beeline.hub.data.models.settings

import android.os.Parcel
import android.os.Parcelable

data class Info(
    val account: InfoItem?,
    val name: InfoItem?,
    val iin: InfoItem?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A null item writes only 0, so the reader checks the flag before calling
            // InfoItem.CREATOR. Example: account null and name present gives 0, 1, text, value,
            // then iin's flag.
            if (account == null) writeInt(0)
            else {
                writeInt(1)
                account.writeToParcel(this, flags)
            }
            if (name == null) writeInt(0)
            else {
                writeInt(1)
                name.writeToParcel(this, flags)
            }
            if (iin == null) writeInt(0)
            else {
                writeInt(1)
                iin.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Info> {
            override fun createFromParcel(parcel: Parcel) = Info(
                account = if (parcel.readInt() == 0) null
                else InfoItem.CREATOR.createFromParcel(parcel),
                name = if (parcel.readInt() == 0) null
                else InfoItem.CREATOR.createFromParcel(parcel),
                iin = if (parcel.readInt() == 0) null
                else InfoItem.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Info?> = arrayOfNulls(size)
        }
    }
}
