/*
 * Retrofit suspend GET that returns one BonusInfoDto for the account given in the URL path.
 */
package app.source

import app.account.dto.BonusInfoDto
import retrofit2.http.GET
import retrofit2.http.Path

interface HandlerEntry {

    @GET("mb-backend/api/v1/ecobonus/accounts/{account}")
    suspend fun fetchEcobonus(@Path("account") account: String): BonusInfoDto
}
