/*
 * Checks that UrlBuilder.buildUrl joins a base URL with query pairs. Pairs with a null value are
 * dropped, and the rest keep their given order, separated by &.
 */
package app.money

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UrlBuilderTest {
    @Test
    fun appendsOnlyParametersThatHaveAValue() {
        val url = UrlBuilder.buildUrl(
            "https://pay.operator.example/form",
            listOf("amount" to "500", "promo" to null, "phone" to "7001234567")
        )
        assertEquals("https://pay.operator.example/form?amount=500&phone=7001234567", url)
    }
}
