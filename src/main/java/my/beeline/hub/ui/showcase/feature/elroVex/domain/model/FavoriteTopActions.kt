/*
 * Lets a list of TopAction travel as one Parcelable. writeToParcel writes the count and then each
 * action, and createFromParcel reads them back in that same order.
 */
package my.beeline.hub.ui.showcase.feature.elroVex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FavoriteTopActions(val list: ArrayList<TopAction>) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(list.size)
        list.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<FavoriteTopActions> {
        override fun createFromParcel(parcel: Parcel): FavoriteTopActions {
            return FavoriteTopActions(arrayListOf<TopAction>().apply {
                // A count of zero gives an empty list, and each action is read with TopAction's
                // own creator.
                repeat(parcel.readInt()) {
                    add(TopAction.CREATOR.createFromParcel(parcel))
                }
            })
        }

        override fun newArray(size: Int): Array<FavoriteTopActions?> {
            return arrayOfNulls(size)
        }
    }
}
