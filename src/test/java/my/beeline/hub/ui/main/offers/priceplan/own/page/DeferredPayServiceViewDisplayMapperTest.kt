/*
 * Checks that DeferredPayServiceViewDisplayMapper keeps a parsable additional-text colour and
 * falls back when the main-text colour cannot be parsed; the Robolectric runner supplies
 * android.graphics.Color.
 */
package my.beeline.hub.ui.main.offers.priceplan.own.page

import android.graphics.Color
import my.beeline.hub.data.models.dashboard.DeferredPaymentBillItem
import my.beeline.hub.data.models.dashboard.DeferredText
import my.beeline.hub.data.models.dashboard.DeferredValue
import my.beeline.hub.ui.main.offers.priceplan.own.page.viewholders.PayViewServicesDisplayViewHolder.PayViewServiceModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeferredPayServiceViewDisplayMapperTest {
    @Test
    fun keepsTheAdditionalColourAndFallsBackOnAnUnparsableOne() {
        val item = DeferredPayServiceViewDisplayMapper.map(
            DeferredPaymentBillItem(
                mainText = DeferredText("Fee", "not a colour"),
                additionalText = DeferredText("until 1 May", "#FF0000"),
                amount = DeferredValue("100", 100.0)
            )
        ) as PayViewServiceModel
        // "not a colour" cannot be parsed, so the title gets #504D64.
        assertEquals(Color.parseColor("#504D64"), item.titleColor)
        // #FF0000 parses to the same value as Color.RED.
        assertEquals(Color.RED, item.additionalTextColor)
        assertEquals("until 1 May", item.additionalText)
    }
}
