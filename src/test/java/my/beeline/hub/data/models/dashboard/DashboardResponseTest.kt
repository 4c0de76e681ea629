/*
 * Checks the derived service lists of a dashboard read from Gson JSON. Connected services are the
 * sms, roaming, game and product-less entries; available ones are roaming and none. The tests
 * check which services the view list keeps, how category lookup matches by prefix, and what the
 * B2B list returns.
 */
package my.beeline.hub.data.models.dashboard

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class DashboardResponseTest {
    // Read back the way Preferences stores the dashboard: as Gson JSON.
    private val dashboard = Gson().fromJson(
        """{
          "connectedServices": [
            {"id": "c-sms", "state": "connected", "product": {"balanceCategory": "sms"}},
            {"id": "c-roam", "state": "connected", "product": {"balanceCategory": "roaming_eu"}},
            {"id": "c-game", "state": "connected", "product": {"balanceCategory": "none", "productType": "WARGAMING_SUBSCRIPTION"}},
            {"id": "c-bare", "state": "connected"}
          ],
          "availableServices": [
            {"id": "a-roam", "state": "available", "product": {"balanceCategory": "roaming"}},
            {"id": "a-none", "state": "available", "product": {"balanceCategory": "none"}}
          ]
        }""",
        DashboardResponse::class.java
    )

    @Test
    fun viewServicesDropBundleCategoriesGamesAndRoamingThatIsNotConnected() {
        // c-sms (sms category), c-game (game product), c-bare (no product) and a-roam (roaming not
        // connected) are left out, leaving c-roam and a-none.
        assertEquals(listOf("c-roam", "a-none"), dashboard.viewServices.map { it.id })
    }

    @Test
    fun servicesByCategoryMatchByPrefixAndUnionPutsAvailableFirst() {
        assertEquals(listOf("a-roam"), dashboard.availableServicesCategoryRoaming.map { it.id })
        assertEquals(
            listOf("a-roam", "c-roam"),
            dashboard.getAvailableServicesByCategory("roaming", true).map { it.id }
        )
        // Every service without a roaming category, connected ones first and then available ones.
        assertEquals(listOf("c-sms", "c-game", "c-bare", "a-none"), dashboard.b2BServices.map { it.id })
    }
}
