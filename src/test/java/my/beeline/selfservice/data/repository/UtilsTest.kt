/*
 * Checks that `parseErrorToMessageScreen` chooses the screen's icon by the failure. An
 * ApiException with code 500 gets a link ending in that code, and other codes get a generic back
 * link. A NetworkException uses the second argument, or null without it, and any other exception
 * gets the profile link.
 */
package my.beeline.selfservice.data.repository

import my.beeline.hub.network.ApiException
import my.beeline.hub.network.NetworkException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class UtilsTest {
    @Test
    fun errorScreenLinkDependsOnTheFailure() {
        assertEquals("https://bee.gg/back_code_500", parseErrorToMessageScreen(ApiException(null, 500)).icon)
        assertEquals("https://bee.gg/back", parseErrorToMessageScreen(ApiException(null, 400)).icon)
        assertEquals("retry", parseErrorToMessageScreen(NetworkException(Throwable("offline")), "retry").icon)
        assertNull(parseErrorToMessageScreen(NetworkException(Throwable("offline"))).icon)
        assertEquals("https://bee.gg/profile", parseErrorToMessageScreen(IllegalStateException("x")).icon)
    }
}
