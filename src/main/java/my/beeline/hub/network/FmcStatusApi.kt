/*
 * Retrofit endpoint that returns a fixed-line session status for a login. The leading slash makes
 * the path resolve from the host root.
 */
package my.beeline.hub.network

import my.beeline.hub.data.models.fmc.FixSessionStatusResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface FmcStatusApi {

    @GET("/fttb-diagnostic/session/{login}")
    suspend fun getFixSessionStatus(
        @Path("login") login: String
    ): FixSessionStatusResponse
}
