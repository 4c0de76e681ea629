/*
 * Checks that Gson turns the token's scope field into the same list whether the JSON gives one
 * space-separated string or an array.
 */
package my.beeline.hub.feature.mobileid.api

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeycloakTokenTest {

    @Test
    fun tokenScopeIsReadFromASpaceSeparatedStringOrAnArray() {
        val gson = Gson()

        val fromString = gson.fromJson("""{"access_token":"a1","scope":"openid profile"}""", KeycloakToken::class.java)
        val fromArray = gson.fromJson("""{"access_token":"a1","scope":["openid","profile"]}""", KeycloakToken::class.java)

        // "openid profile" must be split on the space into two entries, matching the array form.
        assertEquals(listOf("openid", "profile"), fromString.scope)
        assertEquals(listOf("openid", "profile"), fromArray.scope)
    }
}
