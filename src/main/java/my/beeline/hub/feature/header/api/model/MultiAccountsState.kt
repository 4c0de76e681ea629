/*
 * Holds the multi-account list and two flags. They are written to a Parcel as the item count, then
 * each item, then both booleans as 0/1 ints, and the CREATOR reads them back in that order.
 */
package my.beeline.hub.feature.header.api.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class MultiAccountsState(
    val items: List<MultiAccountState> = emptyList(),
    val isSubAccount: Boolean = false,
    val isFullAgnostic: Boolean = false,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so the reader knows how many items follow. For example, two items
        // are written as 2, item, item, flag, flag.
        dest.writeInt(items.size)
        items.forEach { state ->
            state.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isSubAccount) 1 else 0)
        dest.writeInt(if (isFullAgnostic) 1 else 0)
    }

    companion object CREATOR : Creator<MultiAccountsState> {

        override fun createFromParcel(source: Parcel) =
            MultiAccountsState(
                items = MutableList(source.readInt(), { MultiAccountState.CREATOR.createFromParcel(source) }),
                isSubAccount = source.readInt() != 0,
                isFullAgnostic = source.readInt() != 0,
            )

        override fun newArray(size: Int) = arrayOfNulls<MultiAccountsState>(size)
    }
}
