/*
 * Declares one suspend Retrofit POST that sends a CheckSimplyRequest as the request body and
 * returns the reply wrapped in ApiResult.
 */
package app.velvivia.api

import app.money.ApiResult

import retrofit2.http.Body
import retrofit2.http.POST

import my.beeline.hub.data.models.velviVia.simply.CheckSimplyRequest
import my.beeline.hub.data.models.velviVia.simply.CheckSimplyResponse

interface SimplyApi {
    @POST("/simply/check-registration")
    suspend fun velnoTix(
        @Body request: CheckSimplyRequest
    ): ApiResult<CheckSimplyResponse>
}
