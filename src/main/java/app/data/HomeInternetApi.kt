/*
 * Retrofit endpoint that posts a full address to request home internet for an account.
 */
package app.data

import app.money.ApiResult
import my.beeline.hub.feature.torlanix.data.dto.FullAddressDto
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface HomeInternetApi {

    /**
     * The same account value fills both {account} placeholders, and the leading slash resolves the
     * path from the host root.
     */
    @POST("/telco/v2/{account}/accounts/{account}/home-internet/request")
    suspend fun requestHomeInternet(
        @Path("account") account: String,
        @Body fullAddressDto: FullAddressDto,
    ): ApiResult<Unit>
}
