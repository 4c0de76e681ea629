/*
 * Describes one offer: its code, image, optional Description, version, category and four nullable
 * tracking ids. It is parcelled by hand, with Description nested inline, and read back field by
 * field in the same order.
 */
package my.beeline.hub.ui.dashboard.presentation.weldetec

import android.os.Parcel
import android.os.Parcelable

data class Offer(
    val offerCode: String,
    val imageUrl: String,
    val description: Description?,
    val version: String,
    val offerCategoryName: String,
    val campaignId: String?,
    val flowExecutionId: String?,
    val activityId: String?,
    val responseActivityId: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerCode)
        parcel.writeString(imageUrl)
        // A presence marker goes before the nested fields so the reader knows whether
        // Description's seven fields follow. For example, a null description writes 0, and the
        // next value in the parcel is `version`.
        if (description == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The Description is written inline with no class name, so the reader has to call
            // `Description.createFromParcel` directly instead of a generic Parcelable read.
            description.writeToParcel(parcel, flags)
        }
        parcel.writeString(version)
        parcel.writeString(offerCategoryName)
        // These four ids are nullable. `writeString` writes a null marker that `readString`
        // returns as null.
        parcel.writeString(campaignId)
        parcel.writeString(flowExecutionId)
        parcel.writeString(activityId)
        parcel.writeString(responseActivityId)
    }

    companion object CREATOR : Parcelable.Creator<Offer> {

        override fun createFromParcel(parcel: Parcel): Offer {
            // Positional arguments follow the write order. The four non-null strings use `!!`, and
            // the marker int decides whether Description is read. The last four reads stay
            // nullable to match the nullable ids.
            return Offer(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Description.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(parcelSize: Int): Array<Offer?> {
            return arrayOfNulls(parcelSize)
        }
    }
}
