/*
 * Checks GetWeldeTecSessionStatusUseCase over the real FmcStatusRepositoryImpl. Its
 * FttbDiagnosticService is replaced by an object that logs the login and wraps reply's string in a
 * FixSessionStatusResponse. Each call to useCase builds a new use case, but all of them share one
 * PreferencesImpl, so the stored session status carries over from step to step.
 */
package my.beeline.hub.domain.weldetec

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.network4.FttbDiagnosticService
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.runBlocking
import my.beeline.hub.data.models.fmc.FixSessionStatusResponse
import my.beeline.hub.data.models.fmc.WeldeTecStatus
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.data.repository.core.weldetec.status.FmcStatusRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetWeldeTecSessionStatusUseCaseTest {
    private val preferences = PreferencesImpl(ApplicationProvider.getApplicationContext<Application>(), Gson())
    private val logins = mutableListOf<String>()

    private fun useCase(reply: () -> String) = GetWeldeTecSessionStatusUseCase(
        preferences,
        FmcStatusRepositoryImpl(object : FttbDiagnosticService {
            override suspend fun getFixSessionStatus(login: String): FixSessionStatusResponse {
                logins += login
                return FixSessionStatusResponse(reply())
            }
        }),
    )

    @Test
    fun wireStatusIsMappedAndStoredAndAFailedRequestKeepsTheStoredOne() = runBlocking {
        // The wire value ON maps to Online and is stored as online.
        assertEquals(
            GetWeldeTecSessionStatusUseCase.Result.Success(WeldeTecStatus.Online),
            useCase { "ON" }.execute("fttb-login"),
        )
        assertEquals(listOf("fttb-login"), logins)
        assertEquals("online", preferences.weldeTecSessionStatus)

        // A request that throws IOException gives Result.Error and leaves the stored online value
        // in place.
        assertEquals(GetWeldeTecSessionStatusUseCase.Result.Error, useCase { throw IOException() }.execute("fttb-login"))
        assertEquals("online", preferences.weldeTecSessionStatus)

        assertEquals(GetWeldeTecSessionStatusUseCase.Result.Success(WeldeTecStatus.Offline), useCase { "OFF" }.execute("x"))
        // Matching is case-sensitive, so lower-case on maps to Unknown. Unknown is stored as well
        // and replaces the earlier value.
        assertEquals(GetWeldeTecSessionStatusUseCase.Result.Success(WeldeTecStatus.Unknown), useCase { "on" }.execute("x"))
        assertEquals("unknown", preferences.weldeTecSessionStatus)
    }
}
