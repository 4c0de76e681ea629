/*
 * Declares one suspend check for a phone number, returning a CheckSimplyResponse in an ApiResult.
 */
package my.beeline.hub.data.repository.beeline_pay

import my.beeline.hub.data.models.velviVia.simply.CheckSimplyResponse
import app.money.ApiResult

interface SimplyRepository {
    suspend fun checkUser(phoneNumber: String): ApiResult<CheckSimplyResponse>
}
