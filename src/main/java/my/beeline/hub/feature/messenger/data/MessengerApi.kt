package my.beeline.hub.feature.messenger.data

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.feature.messenger.data.model.ContactPayload
import my.beeline.hub.feature.messenger.data.model.SyncContactResponse
import my.beeline.hub.feature.messenger.data.model.registration.RegistrationEncryptedConfig
import my.beeline.hub.feature.messenger.data.model.registration.RegistrationRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The messenger server's REST calls (on the chat SDK's paths, com.zalderio.flynetwork.ApiCalls):
 * device registration, the encrypted configuration, and the contact sync.
 */
interface MessengerApi {
    @POST("users/register")
    suspend fun register(@Body request: RegistrationRequest): ApiResult<RegistrationEncryptedConfig>

    @GET("users/config")
    suspend fun getConfig(): ApiResult<RegistrationEncryptedConfig>

    @POST("/api/v1/contacts/refresh")
    suspend fun syncContacts(@Body body: ContactPayload): ApiResult<SyncContactResponse>
}
