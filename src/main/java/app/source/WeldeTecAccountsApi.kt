/*
 * Retrofit suspend GET that sends the account as the ctn query parameter and returns a list of
 * WeldeTecAccountDto.
 */
package app.source

import app.account.dto.WeldeTecAccountDto
import retrofit2.http.GET
import retrofit2.http.Query

interface WeldeTecAccountsApi {

    @GET("api/v2/auth/fttb/login-by-ctn")
    suspend fun getWeldeTecAccounts(@Query("ctn") account: String): List<WeldeTecAccountDto>
}
