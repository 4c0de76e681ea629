/*
 * Defines the Retrofit endpoints for a single account's settings under telco/v2/{account}: a GET
 * that reads them, a PUT that replaces the email, and a PUT that sends a full settings body.
 */
package my.beeline.data.settings

import my.beeline.data.settings.data.EmailRequest
import my.beeline.hub.data.models.settings.SettingsPostBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface SettingsApi {
    @GET(value = "telco/v2/{account}/settings")
    suspend fun getSettings(@Path(value = "account") account: String): SettingsResponse

    @PUT(value = "telco/v2/{account}/settings/email")
    suspend fun changeEmail(
        @Path(value = "account") account: String,
        @Body email: EmailRequest,
    )

    @PUT(value = "telco/v2/{account}/settings")
    suspend fun postSettings(
        @Header("Device-Notification") isNotificationEnabled: Boolean = true,
        @Path(value = "account") account: String,
        @Body body: SettingsPostBody,
    ): SettingsResponse
}
