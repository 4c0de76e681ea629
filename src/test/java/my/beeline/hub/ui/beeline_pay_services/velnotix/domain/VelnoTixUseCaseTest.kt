/*
 * Checks how VelnoTixUseCase turns a SimplyRepository check into a Result. Each test builds the
 * use case over an inline repository that records the number it is asked about and returns a fixed
 * ApiResult. Preferences hold a stored phone number and the kk app language. The tests then
 * compare the recorded numbers and the returned Result.
 */
package my.beeline.hub.ui.beeline_pay_services.velnotix.domain

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.money.ApiResult
import app.money.Failure
import app.money.Success
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import my.beeline.hub.data.models.velviVia.simply.CheckSimplyResponse
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.data.repository.beeline_pay.SimplyRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VelnoTixUseCaseTest {
    /**
     * Every phone number passed to checkUser, in call order; it is shared by all checks made
     * within one test.
     */
    private val asked = mutableListOf<String>()
    private val preferences = PreferencesImpl(ApplicationProvider.getApplicationContext<Application>(), Gson()).apply {
        phoneNumber = "7011234567"
        appLanguage = "kk"
    }

    /**
     * Runs execute synchronously with runBlocking, over a fresh use case whose repository always
     * answers with the given result.
     */
    private fun check(answer: ApiResult<CheckSimplyResponse>) = runBlocking {
        VelnoTixUseCase(object : SimplyRepository {
            override suspend fun checkUser(phoneNumber: String): ApiResult<CheckSimplyResponse> {
                asked += phoneNumber
                return answer
            }
        }, preferences).execute()
    }

    @Test
    fun anOfferedRegistrationOpensItsLinkWithTheNumberAndLanguage() {
        val result = check(Success(CheckSimplyResponse("https://pay.example/register", "77011234567", true)))

        // The stored number 7011234567 is expected to reach the repository with a leading 7, as
        // 77011234567.
        assertEquals(listOf("77011234567"), asked)
        // The registration link is expected to come back with msisdn=77011234567 and lang=kk
        // appended as query parameters.
        assertEquals(
            VelnoTixUseCase.Result.ShouldRegister("https://pay.example/register?msisdn=77011234567&lang=kk"),
            result,
        )
    }

    @Test
    fun noOfferOrNoLinkMeansRegisteredAndAFailedCheckIsAnError() {
        // A false offer flag gives IsRegistered even with a link, a null link gives it even when
        // offered, and a Failure maps to Error.
        assertEquals(VelnoTixUseCase.Result.IsRegistered, check(Success(CheckSimplyResponse("https://pay.example/register", "7", false))))
        assertEquals(VelnoTixUseCase.Result.IsRegistered, check(Success(CheckSimplyResponse(null, "7", true))))
        assertEquals(VelnoTixUseCase.Result.Error, check(Failure(503, "unavailable")))
    }
}
