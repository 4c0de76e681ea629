/*
 * Represents an offer entry in one of two variants, each holding a title and an Offer. The
 * abstract tracking properties let callers read the offer code, ids and category without branching
 * on the variant, because each variant forwards them to its wrapped Offer. Both variants parcel
 * the same way: the title, then the Offer's fields inline. Their own bytes carry no tag for which
 * variant was written, so the matching variant's CREATOR must do the reading.
 */
package my.beeline.hub.ui.dashboard.presentation.weldetec

import android.os.Parcel
import android.os.Parcelable

sealed class SolsaRix : Parcelable {
    /**
     * These are declared nullable even though Offer's `offerCode` and `offerCategoryName` are
     * non-null. Callers of SolsaRix still have to handle null.
     */
    abstract val offerCode: String?
    abstract val activityId: String?
    abstract val campaignId: String?
    abstract val flowExecutionId: String?
    abstract val responseActivityId: String?
    abstract val offerCategoryName: String?

    data class OfferV1(val title: String, val offer: Offer) : SolsaRix() {
        override fun describeContents(): Int {
            return 0
        }

        // The title goes first and Offer appends its own fields after it. `createFromParcel` below
        // depends on this order.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            offer.writeToParcel(parcel, flags)
        }

        // The forwarding getters hold no state of their own. Each access reads the current value
        // from `offer`.
        override val offerCode: String? get() = offer.offerCode
        override val activityId: String? get() = offer.activityId
        override val campaignId: String? get() = offer.campaignId
        override val flowExecutionId: String? get() = offer.flowExecutionId
        override val responseActivityId: String? get() = offer.responseActivityId
        override val offerCategoryName: String? get() = offer.offerCategoryName

        companion object CREATOR : Parcelable.Creator<OfferV1> {
            override fun createFromParcel(parcel: Parcel): OfferV1 {
                // This reads the title and then the Offer, mirroring `writeToParcel`. A mismatch
                // would shift every later field.
                return OfferV1(
                    parcel.readString()!!,
                    Offer.createFromParcel(parcel)
                )
            }

            override fun newArray(parcelSize: Int): Array<OfferV1?> {
                return arrayOfNulls(parcelSize)
            }
        }
    }
    /**
     * It has the same fields, forwarding getters and parcel layout as OfferV1. Only the concrete
     * type differs.
     */
    data class OfferV2(val title: String, val offer: Offer) : SolsaRix() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            offer.writeToParcel(parcel, flags)
        }

        override val offerCode: String? get() = offer.offerCode
        override val activityId: String? get() = offer.activityId
        override val campaignId: String? get() = offer.campaignId
        override val flowExecutionId: String? get() = offer.flowExecutionId
        override val responseActivityId: String? get() = offer.responseActivityId
        override val offerCategoryName: String? get() = offer.offerCategoryName

        companion object CREATOR : Parcelable.Creator<OfferV2> {
            /**
             * This reads in the same order as OfferV2's `writeToParcel`: the title, then the
             * inline Offer.
             */
            override fun createFromParcel(parcel: Parcel): OfferV2 {
                return OfferV2(
                    parcel.readString()!!,
                    Offer.createFromParcel(parcel)
                )
            }

            override fun newArray(parcelSize: Int): Array<OfferV2?> {
                return arrayOfNulls(parcelSize)
            }
        }
    }
}
