/*
 * Checks lookups on a price plan catalog read from Gson JSON. Constructor ids match ignoring case,
 * while plan product ids and category ids match exactly. Listing the other plans of a category
 * drops the one in the connected state.
 */
package my.beeline.hub.data.models.bls

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PricePlanCatalogTest {
    // Read back the way Preferences stores the catalog: as Gson JSON.
    private val catalog = Gson().fromJson(
        """{
          "productCategories": [{"id": "mobile"}],
          "constructors": [{"id": "Mix"}],
          "offers": [
            {"offerId": "mine", "product": {"id": "P1", "categoryIds": ["mobile"], "state": "connected"}},
            {"offerId": "other", "product": {"id": "P2", "categoryIds": ["mobile"], "state": "available"}},
            {"offerId": "home", "product": {"id": "P3", "categoryIds": ["fttb"], "state": "available"}}
          ]
        }""",
        PricePlanCatalog::class.java
    )

    @Test
    fun lookupsMatchConstructorsIgnoringCaseAndPlansExactly() {
        assertEquals("Mix", catalog.getConstructorById("mix")?.id)
        assertEquals("other", catalog.getPricePlanById("P2")?.offerId)
        // "p2" finds nothing, because plans are matched by product id with exact case.
        assertNull(catalog.getPricePlanById("p2"))
        assertTrue(catalog.hasPricePlanCategory("mobile"))
        assertFalse(catalog.hasPricePlanCategory("Mobile"))
    }

    @Test
    fun otherPlansOfACategoryLeaveOutTheConnectedOne() {
        // Of the mobile offers, P1 is connected and left out, and P3 is in fttb, so only "other"
        // remains.
        assertEquals(listOf("other"), catalog.getVelveRiaWithoutMyPricePlan("mobile").map { it.offerId })
    }
}
