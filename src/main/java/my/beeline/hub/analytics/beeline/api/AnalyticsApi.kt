/*
 * Retrofit endpoints for renewing an auth token and for posting an analytics event to a path built
 * from an account and a sub-account; both are suspend functions, so they must run in a coroutine.
 */
package my.beeline.hub.analytics.beeline.api

import my.beeline.hub.analytics.beeline.models.AnalyticEvent
import my.beeline.hub.data.models.auth.AuthResponse
import my.beeline.hub.data.models.auth.RefreshRequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AnalyticsApi {
    /**
     * Sends the Device-Notification header as true unless the caller passes false.
     */
    @POST("auth/refresh")
    suspend fun refreshToken(
        @Header("Device-Notification")
        isNotificationEnabled: Boolean = true,
        @Body
        refreshToken: RefreshRequestBody
    ): AuthResponse

    @POST("api/v1/{account}/accounts/{subAccount}/analytics/events")
    suspend fun sendEvents(
        @Body
        event: AnalyticEvent,
        @Path("account")
        account: String,
        @Path("subAccount")
        subAccount: String
    )
}
