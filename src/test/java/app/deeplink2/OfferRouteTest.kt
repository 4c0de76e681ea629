/*
 * Checks that the stories route turns a link into a StoriesLaunchRequest, taking the category
 * query value as categoryId and offerId as storyId. runBlocking gives the test body a coroutine to
 * call handle from.
 */
package app.deeplink2

import app.auth6.AuthType
import kotlinx.coroutines.runBlocking
import payment3.StoriesLaunchRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OfferRouteTest {

    private val route = OfferRoute("https://links.example/stories", AuthType.ANY_AUTH)

    @Test
    fun storiesLinkOpensItsOfferInItsCategoryOrTheWholeCategory() = runBlocking {
        val offer = route.handle("https://links.example/stories?category=c7&offerId=o42") as StoriesLaunchRequest
        assertEquals("c7", offer.categoryId)
        assertEquals("o42", offer.storyId)

        val category = route.handle("https://links.example/stories?category=c7") as StoriesLaunchRequest
        assertEquals("c7", category.categoryId)
        // Without offerId the request carries no story, so the whole category opens.
        assertNull(category.storyId)
    }
}
