/*
 * Wraps the phone number in a CheckSimplyRequest, sends it through the api's velnoTix call and
 * returns that ApiResult as is.
 */
package my.beeline.hub.data.repository.beeline_pay

import my.beeline.hub.data.models.velviVia.simply.CheckSimplyRequest
import my.beeline.hub.data.models.velviVia.simply.CheckSimplyResponse
import app.money.ApiResult
import app.velvivia.api.SimplyApi
class SimplyRepositoryImpl(
    private val api: SimplyApi
) : SimplyRepository {

    override suspend fun checkUser(phoneNumber: String): ApiResult<CheckSimplyResponse> =
        api.velnoTix(CheckSimplyRequest(phoneNumber))
}
