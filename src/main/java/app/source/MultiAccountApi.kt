/*
 * Retrofit suspend GET that returns a list of MultiAccountsDto for the account placed in the path.
 */
package app.source

import app.account.dto.MultiAccountsDto
import retrofit2.http.GET
import retrofit2.http.Path

interface MultiAccountApi {

    @GET("link/{account}/accounts")
    suspend fun getAccounts(@Path("account") account: String): List<MultiAccountsDto>
}
