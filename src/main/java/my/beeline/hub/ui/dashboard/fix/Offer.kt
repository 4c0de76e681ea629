/*
 * Parcelable offer whose optional Description is flattened inline into the same parcel behind a
 * presence flag, so Offer and Description serialization must stay in step.
 */
package my.beeline.hub.ui.dashboard.fix

import android.os.Parcel
import android.os.Parcelable

data class Offer(
    val campaignId: String,
    val offerCode: String,
    val imageUrl: String,
    val description: Description?,
    val version: String,
    val offerCategoryName: String,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(campaignId)
        writeString(offerCode)
        writeString(imageUrl)
        // The int flag tells the reader whether a Description follows: 0 for null, 1 when its
        // fields come next.
        if (description == null) {
            writeInt(0)
        } else {
            writeInt(1)
            description.writeToParcel(out, flags)
        }
        writeString(version)
        writeString(offerCategoryName)
    }

    class OfferCreator : Parcelable.Creator<Offer> {
        override fun createFromParcel(parcel: Parcel): Offer {
            // The flag is read between imageUrl and version; a nonzero flag hands the parcel to
            // Description.CREATOR to consume its fields before version is read.
            return Offer(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Description.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Offer?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Offer> = OfferCreator()
    }
}
