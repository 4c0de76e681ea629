package resolver

import app.money.ApiResult
import TJ.f_2
import TJ.s_2

/**
 * Retrofit API for special offers.
 */
interface SpecialOffersApi {

    /**
     * The {account} path segment is filled from the account argument; results come wrapped in
     * ApiResult.
     */
    @f_2("api/v1/showcase/{account}/agnostic/special-offers")
    suspend fun fetchSpecialOffers(
        @s_2("account") account: String
    ): ApiResult<SpecialOffersResponse>

}
