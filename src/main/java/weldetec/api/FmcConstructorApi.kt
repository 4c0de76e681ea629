/*
 * Retrofit interface that loads an account's price plan constructor and applies a chosen plan by
 * PUT. It extends CtnCheckApi, so the same client also offers checkCtn.
 */
package weldetec.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import my.beeline.hub.data.models.weldetec.constructor.ConstructorBody
import my.beeline.hub.data.models.weldetec.constructor.FmcConstructorResponse
import app.money.ApiResult

interface FmcConstructorApi : CtnCheckApi {

    @GET("api/v2/telco/fttb/price_plans_constructor")
    suspend fun getFmcConstructor(@Query("account") account: String): ApiResult<FmcConstructorResponse>

    @PUT("api/v2/telco/fttb/price_plans_constructor/connect")
    suspend fun changePricePlan(@Body constructor: ConstructorBody): ApiResult<Unit>
}
