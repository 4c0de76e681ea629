/*
 * Retrofit declarations for two token-refresh POST calls, each returning an RxJava Observable of
 * the full Response, so callers can read the status code before the body.
 */
package selfservice.welrenor

import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.RefreshRequestV2
import my.beeline.selfservice.entity.changeSim.RefreshTokenRequestBody
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface RefreshTokenApi {

    @POST("api/v2/auth/token/refresh")
    fun refreshTokenWithNotification(
        @Header("Device-Notification") isNotificationEnabled: Boolean,
        @Body body: RefreshTokenRequestBody,
    ): Observable<Response<AuthResponseV2>>

    /**
     * AuthInterceptor calls this one through blockingFirst and treats a 401 or 503 as a session
     * that can no longer be refreshed.
     */
    @POST("api/v2/auth/self-service/token/refresh")
    fun refreshSelfServiceToken(
        @Body body: RefreshRequestV2,
    ): Observable<Response<AuthResponseV2>>
}
