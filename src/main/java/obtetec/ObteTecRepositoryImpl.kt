/*
 * Implements DeviceStore by passing each call to ObteTecApi on the injected network dispatcher, so
 * callers may use any coroutine context. Results are returned as they arrive, with no caching or
 * mapping.
 */
package obtetec

import app.money.ApiResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import my.beeline.hub.sdd.ContactNumber
import my.beeline.hub.sdd.PersonInfo
import my.beeline.hub.sdd.ServerDrivenDesignDto

class ObteTecRepositoryImpl(
    private val api: ObteTecApi,
    private val networkDispatcher: CoroutineDispatcher
) : DeviceStore {


    override suspend fun sendContactOTP(ctn: String, phoneNumber: String): ApiResult<ServerDrivenDesignDto> =
        withContext(networkDispatcher) {
            // The raw phone number is wrapped in ContactNumber because the endpoint takes it as
            // the request body.
            api.sendContactOtp( ctn, ContactNumber(phoneNumber))
        }

    override suspend fun getContactScreen(ctn: String, person: PersonInfo): ApiResult<ServerDrivenDesignDto> =
        withContext(networkDispatcher) {
            // The arguments are swapped to fit the API's order: person is the body and ctn the
            // query parameter.
            api.postPersonalContact(person,ctn)
        }

    override suspend fun getStartScreen(): ServerDrivenDesignDto =
        withContext(networkDispatcher) {
            // This call returns the DTO without an ApiResult wrapper, so with Retrofit a failed
            // request is thrown from here as an exception.
            api.fetchStartScreen()
        }

    override suspend fun validateSMSCode(
        ctn: String,
        contactNumber: String,
        code: String
    ): ApiResult<ServerDrivenDesignDto> =
        withContext(networkDispatcher) {
            api.verifyOtp( ctn, contactNumber, code)
        }

    override suspend fun validatePinCode(account: String, pin: String): ApiResult<ServerDrivenDesignDto> =
        withContext(networkDispatcher) {
            api.validatePin( account, pin)
        }


}
