/*
 * Checks that BundlesConverter turns bundle groups into bundle rows and passes text rows through
 * unchanged, keeping input order. Items of any other type are left out, and a null list gives an
 * empty result.
 */
package my.beeline.hub.data.converter

import my.beeline.hub.coredata.models.BundleGroup
import my.beeline.hub.ui.main.offers.priceplan.viewholders.BundlesViewHolder
import my.beeline.hub.ui.main.offers.priceplan.viewholders.TextValueViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class BundlesConverterTest {

    @Test
    fun groupsBecomeBundleRowsAndTextRowsPassThroughInOrder() {
        val text = TextValueViewHolder.TextValueModel("Fee", "monthly", "990", false)
        // The mixed list holds a group, a plain string and a text row; the string is expected to
        // disappear, leaving two items.
        val items = BundlesConverter.convertToBundleModel(
            listOf(BundleGroup("DATA", "Internet", false, true, null, 1), "unknown", text),
            "tariff",
        )

        assertEquals(BundlesViewHolder.BundleModel("tariff", true, false, "Internet", emptyList()), items[0])
        assertSame(text, items[1])
        assertEquals(2, items.size)
        // A null input yields an empty list, not an exception.
        assertTrue(BundlesConverter.convertToBundleModel(null, "tariff").isEmpty())
    }
}
