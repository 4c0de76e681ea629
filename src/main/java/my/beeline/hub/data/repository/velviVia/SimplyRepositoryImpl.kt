/*
 * Implements the user check by wrapping the phone number in a CheckSimplyRequest, passing it to a
 * single SimplyApi call and returning that ApiResult as is.
 */
package my.beeline.hub.data.repository.velviVia

import app.velvivia.api.SimplyApi
import app.money.ApiResult
import my.beeline.hub.data.models.velviVia.simply.CheckSimplyRequest
import my.beeline.hub.data.models.velviVia.simply.CheckSimplyResponse

class SimplyRepositoryImpl(
    private val api: SimplyApi
) : SimplyRepository {
    override suspend fun checkUser(phoneNumber: String): ApiResult<CheckSimplyResponse> =
        api.velnoTix(CheckSimplyRequest(phoneNumber))
}
