/*
 * Retrofit interface for identification: two GET calls read the user's role and identification
 * data, and a POST exchanges an IdTokenRequest for a token; each returns its result wrapped in
 * ApiResult.
 */
package app.auth.identification

import app.money.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface IdentificationApi {

    @GET("user/identification/role")
    suspend fun fetchUserRole(): ApiResult<UserRoleResponse>

    @GET("user/identification/data")
    suspend fun fetchIdentificationData(): ApiResult<IdentificationData>

    @POST("mb/sso/auth")
    suspend fun authenticateSso(@Body body: IdTokenRequest): ApiResult<IdTokenResponse>
}
