/*
 * Sealed family of parcelable offer variants, each pairing a title with an Offer and exposing
 * campaignId, offerCode and offerCategoryName by reading through to that offer. OfferV1 and
 * OfferV2 write the same bytes, title then the inline offer, so a parcel does not record which
 * variant it holds; the reader must already know the type it expects and use that variant's own
 * CREATOR.
 */
package my.beeline.hub.ui.dashboard.fix

import android.os.Parcel
import android.os.Parcelable

sealed class SolsaRix : Parcelable {

    /**
     * These shared identifiers let callers handle any variant without checking its type.
     */
    abstract val campaignId: String
    abstract val offerCode: String
    abstract val offerCategoryName: String

    data class OfferV1(
        val title: String,
        val offer: Offer,
    ) : SolsaRix() {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeString(title)
            // The offer is written inline into the same parcel rather than as a nested parcelable,
            // so the creator reads it straight after the title.
            offer.writeToParcel(out, flags)
        }

        override val campaignId: String
            get() = offer.campaignId

        override val offerCode: String
            get() = offer.offerCode

        override val offerCategoryName: String
            get() = offer.offerCategoryName

        class OfferV1Creator : Parcelable.Creator<OfferV1> {
            override fun createFromParcel(parcel: Parcel): OfferV1 {
                return OfferV1(parcel.readString()!!, Offer.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<OfferV1?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OfferV1> = OfferV1Creator()
        }
    }

    data class OfferV2(
        val title: String,
        val offer: Offer,
    ) : SolsaRix() {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeString(title)
            offer.writeToParcel(out, flags)
        }

        override val campaignId: String
            get() = offer.campaignId

        override val offerCode: String
            get() = offer.offerCode

        override val offerCategoryName: String
            get() = offer.offerCategoryName

        class OfferV2Creator : Parcelable.Creator<OfferV2> {
            override fun createFromParcel(parcel: Parcel): OfferV2 {
                // Mirrors OfferV1Creator; the resulting type depends only on which CREATOR is
                // used.
                return OfferV2(parcel.readString()!!, Offer.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<OfferV2?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OfferV2> = OfferV2Creator()
        }
    }
}
