/*
 * Declares a Retrofit GET that fetches one account's bonus data, with the account as a path
 * segment.
 */
package my.beeline.hub.feature.header.data

import my.beeline.hub.feature.header.data.models.BonusInfoDto
import retrofit2.http.GET
import retrofit2.http.Path

interface BonusApi {

    @GET("mb-backend/api/v1/ecobonus/accounts/{account}")
    suspend fun getBonusInfo(@Path("account") account: String): BonusInfoDto
}
