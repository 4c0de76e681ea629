package my.beeline.hub.data.repository.core.weldetec.changecontact

import app.money.ApiResult
import my.beeline.hub.data.models.auth.ContactNumberResponse

/**
 * The contact number of an account: read it, send a one-time code to a new number, and save the
 * number with that code, or change it for an order without a code.
 */
interface ChangeContactRepository {
    suspend fun changeContactNumberWithoutOtp(orderId: String, contactNumber: String): ApiResult<Unit>

    suspend fun getContactNumber(account: String): ApiResult<ContactNumberResponse>

    suspend fun saveContactNumber(account: String, contactNumber: String, password: String)

    suspend fun sendOtpToContactNumber(account: String, contactNumber: String): ApiResult<Unit>
}
