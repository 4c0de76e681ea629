/*
 * Backs MnpTokenAuthenticator with a reflection proxy of AuthDao that records each method name
 * with its first argument. The proxy answers every call with an AuthEntity holding the given
 * token. The proxy returns the entity directly, so a suspend DAO method completes at once with it.
 */
package app.di18

import java.lang.reflect.Proxy
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.AuthEntity
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MnpTokenAuthenticatorTest {
    private val asked = mutableListOf<Any?>()

    private fun authenticator(token: String?) = MnpTokenAuthenticator(
        Proxy.newProxyInstance(AuthDao::class.java.classLoader, arrayOf(AuthDao::class.java)) { _, method, args ->
            asked += method.name to args[0]
            AuthEntity("operation_mnp", token, "refresh", 60L, 600L)
        } as AuthDao
    )

    /**
     * A 401 whose request carried "Bearer old", the token the server has just rejected.
     */
    private val unauthorized = Response.Builder()
        .request(Request.Builder().url("https://mnp.example/orders").header("Authorization", "Bearer old").build())
        .protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()

    @Test
    fun theRetryCarriesTheStoredMnpTokenAndAnEmptyTokenEndsTheRetries() {
        val retry = authenticator("fresh").authenticate(null, unauthorized)!!
        assertEquals("Bearer fresh", retry.header("Authorization"))
        // The retry keeps the failed request's URL and only replaces its Authorization header.
        assertEquals("https://mnp.example/orders", retry.url.toString())
        // Exactly one DAO call was made, keyed by "operation_mnp".
        assertEquals(listOf("getNumberPurchaseAuthSuspend" to "operation_mnp"), asked)

        // An empty stored token yields null, which tells OkHttp to stop retrying and return the
        // 401.
        assertNull(authenticator("").authenticate(null, unauthorized))
    }

    @Test
    fun theTokenTheServerJustRejectedIsNotSentAgain() {
        // A stored token equal to the rejected one also yields null, so the same token is not
        // resent.
        assertNull(authenticator("old").authenticate(null, unauthorized))
    }
}
