/*
 * Declares Retrofit calls that load the FTTB price-plan constructor for an account and apply a
 * chosen plan. Through CheckCtnApi, the same service also exposes checkCtn.
 */
package my.beeline.hub.network.weldetec

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.data.models.weldetec.constructor.ConstructorBody
import my.beeline.hub.data.models.weldetec.constructor.FmcConstructorResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface FmcConstructorApi : CheckCtnApi {
    @GET("/api/v2/telco/fttb/price_plans_constructor")
    suspend fun getFmcConstructor(@Query("account") account: String): ApiResult<FmcConstructorResponse>

    /**
     * ApiResult<Unit> reports success or failure without a payload.
     */
    @PUT("/api/v2/telco/fttb/price_plans_constructor/connect")
    suspend fun changePricePlan(@Body constructor: ConstructorBody): ApiResult<Unit>

}
