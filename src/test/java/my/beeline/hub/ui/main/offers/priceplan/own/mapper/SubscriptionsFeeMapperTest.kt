/*
 * Checks how SubscriptionsFeeMapper.mapToModel turns the included services of an offer's
 * subscription fee into the fee model's amount and discount text, with null as its first two
 * arguments.
 */
package my.beeline.hub.ui.main.offers.priceplan.own.mapper

import my.beeline.hub.coredata.models.BlsOffer
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.coredata.models.Price
import my.beeline.hub.coredata.models.Value2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SubscriptionsFeeMapperTest {
    private fun service(type: String, amount: Double?, name: String? = null, hidden: Boolean? = null) =
        BlsOffer(name = name, type = type, hidden = hidden, price = Price(amount = amount))

    private fun offer(reported: Double, vararg services: BlsOffer) = OfferData(
        subscriptionFee = Price(
            includedServices = services.toList(),
            value = Value2(reported, null, null, null),
        )
    )

    @Test
    fun recomputedTotalAndHiddenDiscountFillTheFeeModel() {
        val model = SubscriptionsFeeMapper.mapToModel(
            null,
            null,
            offer(
                5000.0,
                service("SOURCE", 4990.0),
                service("INCREASING", 500.5),
                service("INCREASING", null),
                service("DECREASING", 300.0, name = "Gift", hidden = true),
            ),
        )
        // Expected from 4990 plus 500.5, which is 5490.5 taken down to 5490. The service with no
        // amount adds nothing, the hidden DECREASING 300 is not subtracted, and the total differs
        // from the reported 5000.
        assertEquals(5490, model.amount)
        // The hidden DECREASING service's name follows the escaped prefix.
        assertEquals(" \uD83C\uDF81 Gift", model.discountText)
    }

    @Test
    fun totalEqualToTheReportedFeeGivesNoAmount() {
        // SOURCE 4990 equals the reported 4990, so amount stays null, and with no discount service
        // the text is empty.
        val model = SubscriptionsFeeMapper.mapToModel(null, null, offer(4990.0, service("SOURCE", 4990.0)))
        assertNull(model.amount)
        assertEquals("", model.discountText)
    }
}
