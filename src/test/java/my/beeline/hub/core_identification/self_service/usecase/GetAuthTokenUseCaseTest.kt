/*
 * Tests GetAuthTokenUseCase with hand-made fakes: an in-memory ID-data DAO, plus reflection
 * proxies standing in for the identification repository and the auth DAO. The repo proxy records
 * each login request and answers with fixed tokens. The auth DAO proxy records each saved entity.
 * The tests then check what was sent and what was stored.
 */
package my.beeline.hub.core_identification.self_service.usecase

import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import my.beeline.hub.core_identification.IdentificationRepo
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.AuthEntity
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.IdDataDao
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.LoginToBuyNumber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GetAuthTokenUseCaseTest {
    private var stored: IdData? = null
    private val logins = ArrayList<LoginToBuyNumber>()
    private val saved = ArrayList<AuthEntity>()

    /**
     * Only getByPurposeV2 is backed by data; every other method throws, so any unexpected use
     * fails the test.
     */
    private val idDataDao = object : IdDataDao {
        override fun getByPurpose(purpose: String) = throw UnsupportedOperationException()
        // A record is returned only when its purpose equals the one asked for.
        override suspend fun getByPurposeV2(purpose: String) = stored?.takeIf { it.purpose == purpose }
        override fun insert(idData: IdData) = throw UnsupportedOperationException()
        override suspend fun insertV2(idData: IdData) = throw UnsupportedOperationException()
        override fun deleteAll() = throw UnsupportedOperationException()
    }
    /**
     * A java.lang.reflect proxy answers every repository call alike. It takes the first argument
     * as the LoginToBuyNumber, records it, and returns tokens with 60 and 600 as the expiry
     * values.
     */
    private val repo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IdentificationRepo::class.java)) { _, _, args ->
        logins += args[0] as LoginToBuyNumber
        AuthResponseV2("access", 60, 600, "refresh", "scope")
    } as IdentificationRepo
    /**
     * Any auth DAO method other than insertSuspend fails the assertion; the entity passed in is
     * recorded and Unit returned.
     */
    private val authDao = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthDao::class.java)) { _, method, args ->
        assertEquals("insertSuspend", method.name)
        saved += args[0] as AuthEntity
        Unit
    } as AuthDao
    private val useCase = GetAuthTokenUseCase(repo, idDataDao, authDao)

    @Test
    fun logsInWithTheStoredIinAndKeepsTheTokens() = runBlocking {
        // The record is stored under "purposeBuyNumber" while execute is given "BUY_NUMBER", so
        // the lookup must use the stored purpose name.
        stored = IdData(purpose = "purposeBuyNumber", iin = "900101300123", docNumber = "N1")
        val result = useCase.execute("BUY_NUMBER")

        assertTrue(result is GetAuthTokenUseCase.LoginResult.Success)
        // The IIN is sent with "face" and the caller's operation.
        assertEquals(LoginToBuyNumber("900101300123", "face", "BUY_NUMBER"), logins.single())
        val entity = saved.single()
        assertEquals("operation_number_purchase", entity.operationType)
        assertEquals("access", entity.accessToken)
        // 600 comes from the third value of the fake AuthResponseV2.
        assertEquals(600L, entity.refreshTokenExpiresIn)
    }

    @Test
    fun fallsBackToTheDocumentNumberAndFailsWithoutAStoredRecord() = runBlocking {
        // Without an IIN, the login must carry the document number as its docValue.
        stored = IdData(purpose = "purposeBuyNumber", docNumber = "N1")
        useCase.execute("A")
        assertEquals("N1", logins.single().docValue)

        stored = null
        assertTrue(useCase.execute("A") is GetAuthTokenUseCase.LoginResult.Error)
        // Only the first execute of this test saved an entity; the failed one stored nothing.
        assertEquals(1, saved.size)
    }
}
