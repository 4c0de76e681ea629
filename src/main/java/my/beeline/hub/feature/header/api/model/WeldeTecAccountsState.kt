/*
 * Holds the WeldeTec account list, written to a Parcel as the item count followed by each item's
 * own parcel data.
 */
package my.beeline.hub.feature.header.api.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class WeldeTecAccountsState(
    val items: List<WeldeTecAccountState> = emptyList()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        items.forEach { state ->
            state.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Creator<WeldeTecAccountsState> {

        override fun createFromParcel(source: Parcel) =
            WeldeTecAccountsState(
                items = MutableList(source.readInt(), { WeldeTecAccountState.CREATOR.createFromParcel(source) })
            )

        override fun newArray(size: Int) = arrayOfNulls<WeldeTecAccountsState>(size)
    }
}
