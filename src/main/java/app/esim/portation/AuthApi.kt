/*
 * Retrofit suspend endpoints for an account-based sign-in: send a one-time code to the account,
 * log in with a request body, then check whether the account is portable. The account string fills
 * the {account} path segment, and each result comes back wrapped in ApiResult.
 */
package app.esim.portation

import my.beeline.hub.data.models.auth.MobileAuthRequestBody
import app.money.ApiResult
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.AuthResponseV2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import okhttp3.ResponseBody

interface AuthApi {

    /**
     * The response is a raw ResponseBody, so any parsing is left to the caller.
     */
    @POST("api/v2/auth/non-beeline/{account}/otp/send")
    suspend fun sendOtp(@Path("account") account: String): ApiResult<ResponseBody>

    @POST("api/v2/auth/non-beeline/login")
    suspend fun login(@Body body: MobileAuthRequestBody): ApiResult<AuthResponseV2>

    @GET("selfservice/api/v2/mnp/{account}/is-portable")
    suspend fun checkPortable(@Path("account") account: String): ApiResult<MessageScreen>
}
