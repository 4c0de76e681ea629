/*
 * Checks that fetchSuperPowerContent, given a SuperPowerViewModel and a power name, loads that
 * power's page through SuperPowerRepository into the view model's state. A fake SuperPowerApi
 * records each requested name and returns a fixed ApiResult. The tests cover a success, a server
 * error and a failed request.
 */
package app.superpower.ui

import kotlinx.coroutines.runBlocking
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.feature.superpower.data.SuperPowerRepository
import my.beeline.hub.feature.superpower.data.SuperPowerResponse
import my.beeline.hub.feature.superpower.data.api.SuperPowerApi
import my.beeline.hub.feature.superpower.data.dto.section.HeaderDto
import my.beeline.hub.feature.superpower.data.dto.section.ServerSectionComponentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.test.core.app.ApplicationProvider

@RunWith(RobolectricTestRunner::class)
class FetchSuperPowerContentTest {
    private val asked = mutableListOf<String>()

    /**
     * Each view model gets a fresh repository over a fake API that answers with the given result
     * whatever the version.
     */
    private fun viewModelAnswering(result: ApiResult<SuperPowerResponse>) = SuperPowerViewModel(
        SuperPowerRepository(
            object : SuperPowerApi {
                override suspend fun getSuperPowerContent(power: String, version: String): ApiResult<SuperPowerResponse> {
                    asked += power
                    return result
                }
            },
            ApplicationProvider.getApplicationContext(),
        )
    )

    @Test
    fun thePageOfTheNamedPowerIsLoadedIntoTheScreenState() = runBlocking {
        val viewModel = viewModelAnswering(
            ApiSuccess(SuperPowerResponse("app://power/more", listOf(HeaderDto(null, "Simply", "Open"))))
        )

        // The state is read right after this call, so the load has finished by the time it
        // returns.
        fetchSuperPowerContent(viewModel, "SIMPLY")

        assertEquals(listOf("SIMPLY"), asked)
        val state = viewModel.state.value
        assertEquals(false, state.isLoading)
        // The response's deeplink and sections become the content. One HeaderDto gives one HEADER
        // section whose text carries the title Simply.
        assertEquals("app://power/more", state.content!!.actionDeeplink)
        assertEquals(listOf(ServerSectionComponentType.HEADER), state.content!!.sections.value.map { it.type })
        assertEquals(true, state.content!!.sections.value.single().toString().contains("title=Simply"))
    }

    @Test
    fun aServerErrorLeavesThePageWithoutContent() = runBlocking {
        val viewModel = viewModelAnswering(ApiError(500, "down"))

        fetchSuperPowerContent(viewModel, "HITTER")

        // An ApiError with code 500 leaves both content and error null rather than setting an
        // error.
        assertNull(viewModel.state.value.content)
        assertNull(viewModel.state.value.error)
    }

    @Test
    fun aFailedRequestEndsTheLoading() = runBlocking {
        val viewModel = viewModelAnswering(ApiException(java.io.IOException("offline")))

        fetchSuperPowerContent(viewModel, "CLOUD")

        // A thrown IOException wrapped as ApiException still ends with isLoading false.
        assertEquals(false, viewModel.state.value.isLoading)
    }
}
