/*
 * One Retrofit suspend call that fetches the client version check, wrapped in ApiResult.
 */
package app.telco.api

import app.money.ApiResult
import app.update.CheckVersionResponseDto
import retrofit2.http.GET

interface VersionApi {

    @GET("telco/client/version/check")
    suspend fun checkVersion(): ApiResult<CheckVersionResponseDto>
}
