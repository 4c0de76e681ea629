/*
 * Declares Retrofit calls that read an account's user type, check the user type without an
 * account, and confirm an account, with path segments filled from the account argument.
 */
package hub.auth.api

import io.reactivex.Completable
import app.money.ApiResult
import my.beeline.hub.data.models.auth.AgnosticUserTypeResponse
import my.beeline.hub.data.models.auth.UserTypeResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import okhttp3.ResponseBody

interface UserTypeApi {
    /**
     * Both {account} placeholders take the same account value.
     */
    @GET("telco/v2/{account}/accounts/{account}/type")
    suspend fun getUserType(@Path("account") account: String): ApiResult<UserTypeResponse>

    @GET("mb-backend/api/v1/userTypeCheck")
    suspend fun checkUserType(): ApiResult<AgnosticUserTypeResponse>

    /**
     * Completable variant for callers outside coroutines; unlike the suspend variant below, it
     * sends no Simply-Agreement header and exposes no response body.
     */
    @GET("mb-auth-api/api/v1/auth/beelineid/{account}/confirm")
    fun confirmBeelineIdCall(
        @Header("Device-Notification") isNotificationEnabled: Boolean,
        @Path("account") account: String,
        @Query("type") type: String
    ): Completable

    @GET("mb-auth-api/api/v1/auth/beelineid/{account}/confirm")
    suspend fun confirmBeelineId(
        @Header("Device-Notification") isNotificationEnabled: Boolean,
        @Header("Simply-Agreement") simplyAgreement: Boolean,
        @Path("account") account: String,
        @Query("type") type: String
    ): ApiResult<ResponseBody>
}
