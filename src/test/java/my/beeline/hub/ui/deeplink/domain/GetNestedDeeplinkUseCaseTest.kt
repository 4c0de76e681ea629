/*
 * Checks `GetNestedDeeplinkUseCase` against a stub repository that returns a fixed `ApiResult`
 * whatever URL it is asked for. Only a successful answer with a non-null path becomes `Success`
 * carrying that path. A success with a null path and an `ApiError` both become `Error`.
 */
package my.beeline.hub.ui.deeplink.domain

import kotlinx.coroutines.runBlocking
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.data.models.deeplink.DeeplinkResponse
import my.beeline.hub.data.repository.core.deeplink.DeeplinkRepository
import org.junit.Assert.assertEquals
import org.junit.Test

class GetNestedDeeplinkUseCaseTest {
    /**
     * Each call builds a fresh use case around a stub that ignores the URL and returns `answer`.
     */
    private fun useCase(answer: ApiResult<DeeplinkResponse>) = GetNestedDeeplinkUseCase(object : DeeplinkRepository {
        override suspend fun getDeeplinkPath(url: String) = answer
    })

    @Test
    fun onlyAnAnsweredPathIsFollowed() = runBlocking {
        assertEquals(
            GetNestedDeeplinkUseCase.Result.Success("https://app.example/topup"),
            useCase(ApiSuccess(DeeplinkResponse("https://app.example/topup"))).execute("https://short.example/x")
        )
        // A successful call without a path still counts as failure; there is no path to follow.
        assertEquals(GetNestedDeeplinkUseCase.Result.Error, useCase(ApiSuccess(DeeplinkResponse(null))).execute("https://short.example/x"))
        assertEquals(GetNestedDeeplinkUseCase.Result.Error, useCase(ApiError(404, "not found")).execute("https://short.example/x"))
    }
}
