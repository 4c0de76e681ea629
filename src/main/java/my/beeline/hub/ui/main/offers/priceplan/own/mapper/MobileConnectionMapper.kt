/*
 * Builds the mobile-connection card model with one number entry per bundle of the card, each
 * carrying the allowance details collected from that bundle's product groups.
 */
package my.beeline.hub.ui.main.offers.priceplan.own.mapper

import my.beeline.hub.coredata.models.FmcBundle
import my.beeline.hub.coredata.models.NumberDetail
import my.beeline.hub.ui.main.offers.priceplan.viewholders.MobileConnectionViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.adapter.MobileNumber

object MobileConnectionMapper {
    fun mapToModel(card: FmcBundle): MobileConnectionViewHolder.MobileConnectionModel {
        val mobileNumbers = arrayListOf<MobileNumber>()
        // A null bundle list gives a model with no numbers, and a bundle without a product still
        // gets an entry with an empty detail list.
        card.bundles?.forEach { mobileConnection ->
            val details = arrayListOf<NumberDetail>()
            // Groups typed beetvfree, share-gigs or exchange-min-gb are skipped. Every bundle in
            // the remaining groups becomes one detail, with its value text as title and its name
            // as description, in source order.
            mobileConnection.product?.let { product ->
                product.bundleGroups?.forEach { bundleGroups ->
                    if (bundleGroups.bundleType != "beetvfree" && bundleGroups.bundleType != "share-gigs" && bundleGroups.bundleType != "exchange-min-gb") {
                        bundleGroups.bundles?.forEach { amount ->
                            details.add(
                                NumberDetail(
                                    title = amount.value?.text,
                                    desc = amount.name,
                                    isUnlimited = amount.isUnlimited
                                )
                            )
                        }
                    }
                }
            }

            mobileNumbers.add(
                MobileNumber(
                    details = details,
                    number = mobileConnection,
                )
            )
        }
        return MobileConnectionViewHolder.MobileConnectionModel(card.name, mobileNumbers)
    }
}
