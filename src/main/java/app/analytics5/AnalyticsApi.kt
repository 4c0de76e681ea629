/*
 * Declares the Retrofit call that posts one analytics event under an account and sub-account path;
 * the suspend function returns nothing and fails by throwing.
 */
package app.analytics5

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import my.beeline.hub.analytics.beeline.models.AnalyticEvent as AnalyticsEvent

interface AnalyticsApi {

    @POST("api/v1/{account}/accounts/{subAccount}/analytics/events")
    suspend fun sendEvent(
        @Body event: AnalyticsEvent,
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
    )
}
