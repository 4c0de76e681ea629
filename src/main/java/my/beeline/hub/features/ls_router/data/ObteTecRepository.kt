/*
 * Repository contract that mirrors the ObteTecApiService calls, taking plain strings where the
 * service takes a ContactNumber body.
 */
package my.beeline.hub.features.ls_router.data

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.sdd.PersonInfo
import my.beeline.hub.sdd.ServerDrivenDesignDto

interface ObteTecRepository {

    /**
     * Unlike the other methods, this returns the DTO without an ApiResult wrapper.
     */
    suspend fun getStartScreen(): ServerDrivenDesignDto

    suspend fun getContactScreen(ctn: String, person: PersonInfo): ApiResult<ServerDrivenDesignDto>

    suspend fun sendContactOTP(ctn: String, phone: String): ApiResult<ServerDrivenDesignDto>

    suspend fun validateSMSCode(ctn: String, contactNumber: String, code: String): ApiResult<ServerDrivenDesignDto>

    /**
     * This takes a phone where the service's validatePin takes an account.
     */
    suspend fun validatePinCode(phone: String, pin: String): ApiResult<ServerDrivenDesignDto>

}
