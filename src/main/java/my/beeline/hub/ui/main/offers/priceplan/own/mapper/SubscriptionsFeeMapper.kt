/*
 * Walks the offer's included services to find the base price, the sum of add-on prices and a
 * hidden discount label. It then reports a recalculated total only when that total differs from
 * the fee the offer states.
 */
package my.beeline.hub.ui.main.offers.priceplan.own.mapper

import my.beeline.hub.coredata.models.FmcBundle
import my.beeline.hub.coredata.models.FttbCard
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.ui.main.offers.priceplan.viewholders.MainTariffViewHolder

object SubscriptionsFeeMapper {

    fun mapToModel(
        fttbCard: FttbCard?,
        fmcCard: FmcBundle?,
        offerData: OfferData?,
    ): MainTariffViewHolder.SubscriptionFeeModel {
        var source = 0.0
        var totalIncreasing = 0.0
        var totalDecreasing: Int?

        var score: String = ""
        // Services without a price amount are skipped entirely, so a hidden DECREASING entry with
        // no price produces no discount text. The last SOURCE price replaces earlier ones, while
        // INCREASING prices add up.
        offerData?.subscriptionFee?.includedServices?.forEach {
            val priceAmount = it.price?.amount
            if (priceAmount != null) {
                val amount = priceAmount.toDouble()
                when (it.type) {
                    "SOURCE" -> source = amount
                    "INCREASING" -> totalIncreasing += amount
                    "DECREASING" -> {
                        val hidden = it.hidden
                        if (hidden != null && hidden) {
                            score = " \uD83C\uDF81 " + it.name
                        }
                    }
                }
            }
        }


        totalDecreasing = try {
            val oldTotal = offerData?.subscriptionFee?.value?.amount
            val newTotal = source + totalIncreasing
            var total = newTotal.toInt()
            // Example: source 4990 plus increasing 500.5 gives 5490.5; that differs from a stated
            // 4990, so it is truncated to 5490 and returned. An equal value gives null.
            if (newTotal != oldTotal) {
                total
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }

        return MainTariffViewHolder.SubscriptionFeeModel(
            fttbCard = fttbCard,
            fmcCard = fmcCard,
            data = offerData?.subscriptionFee,
            amount = totalDecreasing,
            discountText = score,
            nextDateText = offerData?.nextSubscriptionDate?.text
        )
    }
}
