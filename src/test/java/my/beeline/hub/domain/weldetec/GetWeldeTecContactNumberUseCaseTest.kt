/*
 * Drives GetWeldeTecContactNumberUseCase with a proxied ChangeContactRepository and an in-memory
 * WeldeTecPreferences. The proxy's getContactNumber records the account it was asked for and
 * answers whatever reply yields. The test covers a success, where the number is formatted and
 * saved, then a Failure2 and a thrown exception, both of which give Result.Error and leave the
 * saved number unchanged.
 */
package my.beeline.hub.domain.weldetec

import app.money.ApiResult
import app.money.Failure2
import app.money.Success
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import my.beeline.hub.data.models.auth.ContactNumberResponse
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.repository.core.weldetec.changecontact.ChangeContactRepository
import org.junit.Assert.assertEquals
import org.junit.Test

class GetWeldeTecContactNumberUseCaseTest {
    private val asked = mutableListOf<String>()
    /**
     * The answer the proxy returns. The test swaps it between calls, and a throwing lambda makes
     * the repository call throw.
     */
    private var reply: () -> ApiResult<ContactNumberResponse> = { error("no reply") }
    private val preferences = object : WeldeTecPreferences {
        override var weldeTecAccountForUnitedDashboard = ""
        override var weldeTecActiveOrderId = ""
        override var weldeTecContactNumber = ""
        override var weldeTecContactNumberForAccountChange = ""
    }
    private val useCase = GetWeldeTecContactNumberUseCase(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChangeContactRepository::class.java)) { _, method, args ->
            if (method.name == "getContactNumber") asked += args[0] as String
            reply()
        } as ChangeContactRepository,
        preferences,
    )

    @Test
    fun aLoadedNumberIsMaskedAndCachedAndAFailureLeavesTheCachedOne() = runBlocking {
        reply = { Success(ContactNumberResponse("7011234567")) }
        // 7011234567 becomes +7 701 123 45 67: a +7 prefix, then groups of 3, 3, 2 and 2 digits.
        assertEquals(GetWeldeTecContactNumberUseCase.Result.Success("+7 701 123 45 67"), useCase.execute("fix1"))
        assertEquals(listOf("fix1"), asked)
        // The formatted form, not the raw digits, is what gets cached.
        assertEquals("+7 701 123 45 67", preferences.weldeTecContactNumber)

        reply = { Failure2(IOException()) }
        assertEquals(GetWeldeTecContactNumberUseCase.Result.Error, useCase.execute("fix1"))
        // An exception thrown by the repository is turned into Result.Error, not passed on to the
        // caller.
        reply = { throw IllegalStateException("timeout") }
        assertEquals(GetWeldeTecContactNumberUseCase.Result.Error, useCase.execute("fix1"))
        assertEquals("+7 701 123 45 67", preferences.weldeTecContactNumber)
    }
}
