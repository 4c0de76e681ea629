/*
 * Retrofit endpoints that exchange a refresh token for a new token pair, in blocking-friendly
 * Observable and suspend forms. Each returns the raw Response so callers can inspect status codes
 * such as 401.
 */
package my.beeline.selfservice.network

import io.reactivex.Observable

import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.RefreshRequestV2
import my.beeline.selfservice.entity.changeSim.RefreshTokenRequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface RefreshAPI {

    @POST("api/v2/auth/self-service/token/refresh")
    fun refreshSelfServices(@Body body: RefreshRequestV2): Observable<Response<AuthResponseV2>>

    @POST("api/v2/auth/self-service/token/refresh")
    suspend fun refreshSelfServicesSuspend(@Body body: RefreshRequestV2): Response<AuthResponseV2>

    /**
     * The Device-Notification header defaults to true when callers omit it.
     */
    @POST("api/v2/auth/token/refresh")
    fun refreshChangeSimAuthorized(
        @Header("Device-Notification") isNotificationEnabled: Boolean = true,
        @Body body: RefreshTokenRequestBody
    ): Observable<Response<AuthResponseV2>>
}
