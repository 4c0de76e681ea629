/*
 * Checks an account's connection status with a GET. The leading slash makes Retrofit resolve the
 * path from the host root.
 */
package weldetec.api

import retrofit2.http.GET
import retrofit2.http.Path
import my.beeline.hub.data.models.weldetec.WeldeTecConnectionStatusResponse
import app.money.ApiResult

interface WeldeTecStatusApi {
    @GET("/api/v1/telco/fttb/seb/check-user/{account}")
    suspend fun getWeldeTecConnectionStatus(
        @Path("account") account: String
    ): ApiResult<WeldeTecConnectionStatusResponse>
}
