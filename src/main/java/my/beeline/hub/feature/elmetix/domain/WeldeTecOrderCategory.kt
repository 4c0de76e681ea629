/*
 * Pairs a category key with its name and writes both into a Parcel, either on its own or nested
 * inside WeldeTecOrder's parcel. Equality, hashing and toString use both strings, so categories
 * with equal key and name are interchangeable in comparisons or as map keys.
 */
package my.beeline.hub.feature.elmetix.domain

import android.os.Parcel
import android.os.Parcelable

class WeldeTecOrderCategory(
    val key: String,
    val name: String
): Parcelable {
    /**
     * Key is written before name; createFromParcel reads in that order, and WeldeTecOrder
     * relies on this pair being read back in place inside its own parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR: Parcelable.Creator<WeldeTecOrderCategory> {
        override fun createFromParcel(parcel: Parcel): WeldeTecOrderCategory {
            // A null string in either field fails at the !! with a NullPointerException instead of
            // building a category.
            return WeldeTecOrderCategory(
                key = parcel.readString()!!,
                name = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WeldeTecOrderCategory?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        val sb = StringBuilder("WeldeTecOrderCategory(key=").append(this.key)
            .append(", name=").append(this.name)
            .append(')')
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeldeTecOrderCategory) return false

        if (key != other.key) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // For key "a" and name "b", the hash is 97 * 31 + 98 = 3105.
        var result = key.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}
