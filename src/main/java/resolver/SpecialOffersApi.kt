/*
 * Retrofit GET that loads special offers for one account, which is substituted into the URL path,
 * and returns the response wrapped in ApiResult.
 */
package resolver

import app.money.ApiResult
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit API for special offers.
 */
interface SpecialOffersApi {

    @GET("api/v1/showcase/{account}/agnostic/special-offers")
    suspend fun fetchSpecialOffers(
        @Path("account") account: String
    ): ApiResult<SpecialOffersResponse>

}
