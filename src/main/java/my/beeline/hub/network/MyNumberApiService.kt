/*
 * Single Retrofit call that fetches the current BeelineAccount, with no request parameters.
 */
package my.beeline.hub.network

import my.beeline.hub.data.models.auth.BeelineAccount
import retrofit2.http.GET

interface MyNumberApiService {
    @GET("auth/my-beeline-number")
    suspend fun getMyBeelineNumber(): BeelineAccount
}
