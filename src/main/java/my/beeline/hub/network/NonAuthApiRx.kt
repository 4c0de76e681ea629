/*
 * RxJava counterparts of the FTTB login, logout and token refresh calls, each returning an
 * Observable instead of suspending. Refresh wraps its result in Response, so an error status
 * arrives as a normal emitted value rather than through onError.
 */
package my.beeline.hub.network

import io.reactivex.Observable
import my.beeline.hub.data.models.auth.AuthResponse
import my.beeline.hub.data.models.auth.FttbAuthRequestBody
import my.beeline.hub.data.models.auth.RefreshRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface NonAuthApiRx {

    @POST("api/v2/auth/fttb/login")
    fun authFttbLogin(
        @Header("Device-Notification") isNotificationEnabled: Boolean = true,
        @Body body: FttbAuthRequestBody
    ): Observable<AuthResponse>

    @POST("api/v2/auth/{account}/logout")
    fun logout(@Path("account") account: String): Observable<AuthResponse>

    @POST("api/v2/auth/token/refresh")
    fun refresh(
        @Header("Device-Notification") isNotificationEnabled: Boolean = true,
        @Body body: RefreshRequestBody
    ): Observable<Response<AuthResponse>>

}
