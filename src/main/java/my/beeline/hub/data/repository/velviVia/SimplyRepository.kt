/*
 * Declares one suspend check of a phone number that returns CheckSimplyResponse inside ApiResult.
 */
package my.beeline.hub.data.repository.velviVia

import app.money.ApiResult
import my.beeline.hub.data.models.velviVia.simply.CheckSimplyResponse

interface SimplyRepository {
    suspend fun checkUser(phoneNumber: String): ApiResult<CheckSimplyResponse>
}
