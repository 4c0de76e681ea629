/*
 * A mutable language entry (id, priority, code, name, selected flag), parcelled field by field in
 * declaration order and rebuilt by CREATOR in that same order.
 */
package my.beeline.hub.data.models.settings

import android.os.Parcel
import android.os.Parcelable

data class Language(
    var id: Int = 0,
    var priority: Int = 0,
    var code: String?,
    var name: String?,
    var selected: Boolean = false
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeInt(priority)
            writeString(code)
            writeString(name)
            // The boolean is stored as an int, and createFromParcel treats any nonzero value as
            // true.
            writeInt(if (selected) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Language> {
            override fun createFromParcel(parcel: Parcel) = Language(
                id = parcel.readInt(),
                priority = parcel.readInt(),
                code = parcel.readString(),
                name = parcel.readString(),
                selected = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Language?> = arrayOfNulls(size)
        }
    }
}
