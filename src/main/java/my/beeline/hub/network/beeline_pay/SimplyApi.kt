/*
 * Declares one suspending Retrofit call that posts a registration-check request and returns the
 * parsed reply wrapped in ApiResult.
 */
package my.beeline.hub.network.beeline_pay

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.data.models.beeline_pay.simply.CheckSimplyRequest
import my.beeline.hub.data.models.beeline_pay.simply.CheckSimplyResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface SimplyApi {

    /**
     * The leading slash makes Retrofit resolve this from the host root.
     */
    @POST("/simply/check-registration")
    suspend fun getSimplyStatus(
        @Body request: CheckSimplyRequest
    ): ApiResult<CheckSimplyResponse>
}
