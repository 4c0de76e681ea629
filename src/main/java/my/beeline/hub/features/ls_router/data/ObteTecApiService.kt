/*
 * Retrofit declarations for screens that the server sends as ServerDrivenDesignDto. The start
 * screen returns the bare DTO, and every other call wraps it in ApiResult. The contact, OTP-send
 * and OTP-verify calls all take a ctn value, while validatePin is keyed by an account instead.
 */
package my.beeline.hub.features.ls_router.data

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.sdd.ContactNumber
import my.beeline.hub.sdd.PersonInfo
import my.beeline.hub.sdd.ServerDrivenDesignDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ObteTecApiService {

    @GET("selfservice/api/v1/ls/start")
    suspend fun getStartScreen(): ServerDrivenDesignDto

    /**
     * Here ctn is sent as a query parameter, but the two OTP calls put it in the path.
     */
    @POST("selfservice/api/v1/ls/personal-contact")
    suspend fun getPersonalScreen(
        @Body person: PersonInfo,
        @Query("ctn") ctn: String,
    ): ApiResult<ServerDrivenDesignDto>

    @POST("selfservice/api/v1/ls/personal-contact/{ctn}/otp")
    suspend fun sendContactOTP(
        @Path("ctn") ctn: String,
        @Body contactNumber: ContactNumber,
    ): ApiResult<ServerDrivenDesignDto>

    /**
     * Because this is a GET, the contact number and code travel as query parameters rather than in
     * a body.
     */
    @GET("selfservice/api/v1/ls/personal-contact/{ctn}/otp/verify")
    suspend fun validateSMSCode(
        @Path("ctn") ctn: String,
        @Query("contactNumber") contactNumber: String,
        @Query("code") code: String,
    ): ApiResult<ServerDrivenDesignDto>

    @GET("selfservice/api/v1/ls/pin/{account}")
    suspend fun validatePin(
        @Path("account") account: String,
        @Query("pin") pin: String,
    ): ApiResult<ServerDrivenDesignDto>

    companion object
}
