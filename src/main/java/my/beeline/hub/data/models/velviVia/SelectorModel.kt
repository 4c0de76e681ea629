/*
 * Holds one selectable entry (an id, a name, an optional region code and a selection flag) that
 * can travel through Android Parcels. writeToParcel and Creator.createFromParcel must handle the
 * four fields in the same order. equals and hashCode cover all four, the flag included.
 */
package my.beeline.hub.data.models.velviVia

import android.os.Parcel
import android.os.Parcelable

data class SelectorModel(var id: String, var name: String, var regionCode: String = "", var isSelected: Boolean = false) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelectorModel) {
            return false
        }
        // Toggling isSelected changes both equality and hash, so an entry mutated while held in a
        // hash-based collection may no longer be found there.
        if (this.id != other.id) {
            return false
        }
        if (this.name != other.name) {
            return false
        }
        return if (this.regionCode != other.regionCode) {
            false
        } else {
            this.isSelected == other.isSelected
        }
    }

    override fun hashCode(): Int {
        return ((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + this.regionCode.hashCode()) * 31 + this.isSelected.hashCode()
    }

    override fun toString(): String {
        val id = this.id
        val name = this.name
        val regionCode = this.regionCode
        val isSelected = this.isSelected
        return "SelectorModel(id=$id, name=$name, regionCode=$regionCode, isSelected=$isSelected)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.name)
        parcel.writeString(this.regionCode)
        // The flag travels as an Int, 1 for true and 0 for false; on reading, any nonzero value
        // gives true.
        parcel.writeInt(if (this.isSelected) 1 else 0)
    }

    class Creator : Parcelable.Creator<SelectorModel> {
        override fun createFromParcel(parcel: Parcel): SelectorModel {
            // Strings are read in the order they were written; a null string read from the parcel
            // makes !! throw.
            return SelectorModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SelectorModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SelectorModel> = Creator()
    }
}
