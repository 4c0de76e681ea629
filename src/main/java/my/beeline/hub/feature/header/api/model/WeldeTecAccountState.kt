/*
 * Holds one account string and one address string, written to a Parcel in that order and read back
 * in the same order.
 */
package my.beeline.hub.feature.header.api.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class WeldeTecAccountState(
    val account: String,
    val address: String,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(account)
        dest.writeString(address)
    }

    companion object CREATOR : Creator<WeldeTecAccountState> {

        /**
         * The !! means a null read at either position throws NullPointerException.
         */
        override fun createFromParcel(source: Parcel) =
            WeldeTecAccountState(
                account = source.readString()!!,
                address = source.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<WeldeTecAccountState>(size)
    }
}
