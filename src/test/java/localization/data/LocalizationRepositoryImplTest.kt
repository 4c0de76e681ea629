/*
 * Feeds the repository a stub API that returns a fixed ApiResult, and checks how each result is
 * mapped. Success keeps the map. A Failure2 holding an IOException becomes NetworkError, and one
 * holding an IllegalStateException becomes UnknownError. runBlocking is used because
 * fetchLocalizations suspends.
 */
package localization.data

import app.localization2.LocalizationApi
import app.money.ApiResult
import app.money.Failure2
import app.money.Success
import java.io.IOException
import kotlinx.coroutines.runBlocking
import localization.data.LocalizationRepository.LocalizationResult
import org.junit.Assert.assertEquals
import org.junit.Test

class LocalizationRepositoryImplTest {
    private fun repository(result: ApiResult<Map<String, String>>) =
        LocalizationRepositoryImpl(object : LocalizationApi {
            // The stub ignores the locale and always returns the result it was built with.
            override suspend fun fetchLocalizations(locale: String) = result
        })

    @Test
    fun successKeepsTheMapAndIoFailuresAreNetworkErrors() = runBlocking {
        assertEquals(
            LocalizationResult.Success(mapOf("k" to "v")),
            repository(Success(mapOf("k" to "v"))).fetchLocalizations("ru"),
        )
        assertEquals(LocalizationResult.NetworkError, repository(Failure2(IOException())).fetchLocalizations("ru"))
        assertEquals(LocalizationResult.UnknownError, repository(Failure2(IllegalStateException())).fetchLocalizations("ru"))
    }
}
