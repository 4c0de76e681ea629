/*
 * Holds one account entry of the header list and implements Parcelable by hand. writeToParcel
 * writes the fields in a fixed order, and CREATOR reads them back in exactly that order.
 */
package my.beeline.hub.feature.header.api.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

/**
 * One account of the multi-account list in the header, mapped from `accounts.MultiAccount`.
 */
data class MultiAccountState(
    val account: String = "",
    val userType: String = "",
    val groupName: String = "",
    val current: Boolean = false,
    val mainInGroup: Boolean = false,
    val userName: String = "",
    val state: String = "",
    val address: String = "",
    val group: String = "",
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Any field added or moved here must change createFromParcel in the same way, because the
     * reads follow this exact sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(account)
        dest.writeString(userType)
        dest.writeString(groupName)
        // Booleans are written as ints, 1 for true; reading treats any non-zero value as true.
        dest.writeInt(if (current) 1 else 0)
        dest.writeInt(if (mainInGroup) 1 else 0)
        dest.writeString(userName)
        dest.writeString(state)
        dest.writeString(address)
        dest.writeString(group)
    }

    companion object CREATOR : Creator<MultiAccountState> {

        /**
         * The !! reads hold for parcels written above, because every field is a non-null String.
         */
        override fun createFromParcel(source: Parcel) =
            MultiAccountState(
                account = source.readString()!!,
                userType = source.readString()!!,
                groupName = source.readString()!!,
                current = source.readInt() != 0,
                mainInGroup = source.readInt() != 0,
                userName = source.readString()!!,
                state = source.readString()!!,
                address = source.readString()!!,
                group = source.readString()!!,
            )

        override fun newArray(size: Int) = arrayOfNulls<MultiAccountState>(size)
    }
}
