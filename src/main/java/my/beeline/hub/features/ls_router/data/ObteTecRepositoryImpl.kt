/*
 * Passes each call on to ObteTecApiService for the start and contact screens, OTP sending and PIN
 * and SMS code checks, switching to the network dispatcher for the call's duration. No method adds
 * logic beyond that switch, and every result is a server-driven screen DTO.
 */
package my.beeline.hub.features.ls_router.data

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.sdd.ContactNumber
import my.beeline.hub.sdd.PersonInfo
import my.beeline.hub.sdd.ServerDrivenDesignDto

internal class ObteTecRepositoryImpl(
    private val api: ObteTecApiService,
    private val networkDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ObteTecRepository {


    override suspend fun getContactScreen(ctn: String, person: PersonInfo): ApiResult<ServerDrivenDesignDto> =
        withContext(networkDispatcher) {
            // The API takes the person first and the number second, the reverse of this method's
            // parameter order.
            api.getPersonalScreen(person, ctn)
        }

    /**
     * Unlike the other methods, this returns the DTO directly rather than wrapped in an ApiResult.
     */
    override suspend fun getStartScreen(): ServerDrivenDesignDto {
        return withContext(networkDispatcher) {
            api.getStartScreen()
        }
    }

    override suspend fun sendContactOTP(ctn: String, phone: String): ApiResult<ServerDrivenDesignDto> {
        return withContext(networkDispatcher) {
            // The plain phone string is wrapped in ContactNumber before it is sent.
            api.sendContactOTP(ctn, ContactNumber(phone))
        }
    }

    override suspend fun validatePinCode(phone: String, pin: String): ApiResult<ServerDrivenDesignDto> {
        return withContext(networkDispatcher) {
            api.validatePin(phone, pin)
        }
    }

    override suspend fun validateSMSCode(phone: String, login: String, code: String): ApiResult<ServerDrivenDesignDto> {
        return withContext(networkDispatcher) {
            api.validateSMSCode(phone, login, code)
        }
    }


}
