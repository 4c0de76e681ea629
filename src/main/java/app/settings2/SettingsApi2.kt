/*
 * Declares a Retrofit suspend endpoint that fetches settings for one account, inserted into the
 * telco v2 settings path.
 */
package app.settings2

import retrofit2.http.GET
import retrofit2.http.Path
import app.money.ApiResult
import my.beeline.data.settings.SettingsResponse

interface SettingsApi2 {
    @GET("telco/v2/{account}/settings")
    suspend fun getSettings(@Path("account") account: String): ApiResult<SettingsResponse>
}
