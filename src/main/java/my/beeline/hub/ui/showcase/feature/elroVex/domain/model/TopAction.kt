/*
 * Holds one action entry: its title, icon address, deeplink, analytics event name and a changeable
 * favourite flag. It is written to and read from a Parcel field by field.
 */
package my.beeline.hub.ui.showcase.feature.elroVex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class TopAction(
        val id: String,
        val title: String,
        val iconUrl: String,
        val deeplink: String,
        var isFavoriteAction: Boolean,
        val eventName: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in declaration order, with the flag stored as 1 or 0, and
     * createFromParcel must read them in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(iconUrl)
        parcel.writeString(deeplink)
        parcel.writeInt(if (isFavoriteAction) 1 else 0)
        parcel.writeString(eventName)
    }

    companion object CREATOR : Parcelable.Creator<TopAction> {
        /**
         * Every string must be non-null, so a parcel holding a null string throws here. Any
         * nonzero int reads as a favourite.
         */
        override fun createFromParcel(parcel: Parcel): TopAction = TopAction(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                iconUrl = parcel.readString()!!,
                deeplink = parcel.readString()!!,
                isFavoriteAction = parcel.readInt() != 0,
                eventName = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<TopAction?> {
            return arrayOfNulls(size)
        }
    }
}
