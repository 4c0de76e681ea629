/*
 * Loads super-power content either from the network API or from bundled JSON assets. Both paths
 * hand the parsed response to SectionComponentDtoToUiMapper. Network errors and exceptions are
 * re-wrapped with their code, message or cause unchanged, and success carries the mapped
 * container.
 */
package my.beeline.hub.feature.superpower.data

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.feature.superpower.data.api.SuperPowerApi
import my.beeline.hub.feature.superpower.data.dto.section.ServerSectionComponentFactory
import my.beeline.hub.feature.superpower.ui.entity.SuperPowerContainer

class SuperPowerRepository(
    private val api: SuperPowerApi,
    private val context: Context
) {
    suspend fun getSuperPowerContent(power: String): ApiResult<SuperPowerContainer> {
        return when (val result = api.getSuperPowerContent(power)) {
            is ApiError -> ApiError(result.code, result.message)
            is ApiException -> ApiException(result.e)
            is ApiSuccess -> ApiSuccess(SectionComponentDtoToUiMapper().map(result.data))
        }
    }

    fun getSuperPowerContentMock(power: String): ApiResult<SuperPowerContainer> {
        // Only these three power keys have a mock asset. Any other key selects an empty asset
        // name.
        val mockFile = when (power) {
            "SIMPLY" -> "simply_mock.json"
            "BEE_TV" -> "briretec_mock.json"
            "HITTER" -> "hitter_mock.json"
            else -> ""
        }
        // The reader is closed by use once the whole file has been read into one string.
        val jsonData = context.assets.open(mockFile)
            .bufferedReader()
            .use { reader ->
                reader.readText()
            }

        // addLast puts KotlinJsonAdapterFactory behind the section factory's adapter. This lets
        // section components be resolved polymorphically before reflection-based adapters are
        // tried.
        val moshi = Moshi.Builder()
            .add(ServerSectionComponentFactory().build())
            .addLast(KotlinJsonAdapterFactory())
            .build()

        val response = moshi.adapter(SuperPowerResponse::class.java).fromJson(jsonData)
        if (response != null) {
            return ApiSuccess(
                SectionComponentDtoToUiMapper().map(response)
            )
        }
        // Reached only when Moshi parses the text to null, as with a JSON document that is just
        // null.
        return ApiException(Exception("Mock data not found"))
    }
}
