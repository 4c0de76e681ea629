/*
 * Declares the Retrofit FTTB login call as an RxJava Maybe that emits the AuthResponse or signals
 * the failure. The Boolean Device-Notification header is sent as the text true or false.
 */
package app.network4

import io.reactivex.Maybe

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import my.beeline.hub.data.models.auth.AuthResponse
import my.beeline.hub.data.models.auth.FttbAuthRequestBody

@JvmSuppressWildcards
interface FttbAuthService {

    /**
     * Авторизация в сети Fttb
     */
    @POST("api/v2/auth/fttb/login")
    fun loginFttb(
            @Header("Device-Notification") isNotificationEnabled: Boolean,
            @Body body: FttbAuthRequestBody
    ): Maybe<AuthResponse>
}
