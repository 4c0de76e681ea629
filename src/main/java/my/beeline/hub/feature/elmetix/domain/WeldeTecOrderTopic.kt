/*
 * Pairs a topic key with its name and parcels them as two strings, in the same layout as the
 * category, so WeldeTecOrder can read it in place. Equality, hashing and toString go by both
 * fields.
 */
package my.beeline.hub.feature.elmetix.domain

import android.os.Parcel
import android.os.Parcelable

class WeldeTecOrderTopic(
    val key: String,
    val name: String
): Parcelable {
    /**
     * Delegates to the primary constructor with both strings empty, so any two topics made this
     * way are equal and share a hash code.
     */
    constructor(): this(
        key = "",
        name = ""
    )

    /**
     * Same two-string layout as the category; WeldeTecOrder reads this pair at a fixed
     * position, so adding a field shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR: Parcelable.Creator<WeldeTecOrderTopic> {
        /**
         * Reads key then name, the order writeToParcel uses; a null in either field throws at the
         * !!.
         */
        override fun createFromParcel(parcel: Parcel): WeldeTecOrderTopic {
            return WeldeTecOrderTopic(
                key = parcel.readString()!!,
                name = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WeldeTecOrderTopic?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        val sb = StringBuilder("WeldeTecOrderTopic(key=").append(this.key)
            .append(", name=").append(this.name)
            .append(')')
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeldeTecOrderTopic) return false

        if (key != other.key) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}
