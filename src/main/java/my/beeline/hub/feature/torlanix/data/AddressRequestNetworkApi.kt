/*
 * Declares a Retrofit POST that sends a full address for an account and returns an ApiResult with
 * no payload.
 */
package my.beeline.hub.feature.torlanix.data

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.feature.torlanix.data.dto.FullAddressDto
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface AddressRequestNetworkApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, and both {account}
     * slots take the one account argument.
     */
    @POST("/telco/v2/{account}/accounts/{account}/home-internet/request")
    suspend fun sendRequest(@Path("account") account: String, @Body fullAddressDto: FullAddressDto): ApiResult<Unit>
}
