/*
 * Adapts ContactNumberApi to the ChangeContactRepository interface, forwarding each call with its
 * arguments and adding no caching or retries. Calls that edit or verify a number first wrap it in
 * an EditContactNumberRequestBody.
 */
package my.beeline.hub.data.repository.core.weldetec.changecontact

import app.money.ApiResult
import weldetec.api.ContactNumberApi
import my.beeline.hub.data.models.contacts.EditContactNumberRequestBody
import my.beeline.hub.data.models.auth.ContactNumberResponse
class ChangeContactRepositoryImpl(
    private val changeContactApi: ContactNumberApi
) : ChangeContactRepository {
    override suspend fun changeContactNumberWithoutOtp(
        orderId: String,
        contactNumber: String
    ): ApiResult<Unit> = changeContactApi.changeContactNumberWithoutOtp(orderId, contactNumber)

    override suspend fun getContactNumber(account: String): ApiResult<ContactNumberResponse> {
        return changeContactApi.getContactNumber(account)
    }

    override suspend fun saveContactNumber(
        account: String,
        contactNumber: String,
        password: String
    ) {
        // The new number and the password go together in one request body, and this method returns
        // nothing to its caller.
        changeContactApi.verifyContactNumberEdit(
            account,
            EditContactNumberRequestBody(contactNumber = contactNumber, password = password)
        )
    }

    /**
     * Only contactNumber is set on the body here, and no password is passed.
     */
    override suspend fun sendOtpToContactNumber(
        account: String,
        contactNumber: String
    ): ApiResult<Unit> = changeContactApi.sendContactNumberOtp(
        account,
        EditContactNumberRequestBody(contactNumber = contactNumber)
    )
}
