/*
 * Holds an optional title and icon URL for one bottom sheet entry. A Moshi-generated adapter can
 * read it from JSON, and it can be passed between Android components as a Parcelable.
 */
package my.beeline.hub.data.models.offers

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BottomSheetItem(
    val title: String?,
    val iconUrl: String?
) : Parcelable {
    /**
     * Reads title first, then iconUrl, matching the order in writeToParcel; swapping the two reads
     * would silently exchange the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomSheetItem> {
        override fun createFromParcel(parcel: Parcel): BottomSheetItem {
            return BottomSheetItem(parcel)
        }

        override fun newArray(size: Int): Array<BottomSheetItem?> {
            return arrayOfNulls(size)
        }
    }
}
