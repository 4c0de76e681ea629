/*
 * Fetches the FTTB session status for a login placed in the URL path; a non-2xx reply throws
 * HttpException.
 */
package app.network4

import retrofit2.http.GET
import retrofit2.http.Path

import my.beeline.hub.data.models.fmc.FixSessionStatusResponse

interface FttbDiagnosticService {
    @GET("fttb-diagnostic/session/{login}")
    suspend fun getFixSessionStatus(@Path("login") login: String): FixSessionStatusResponse
}
