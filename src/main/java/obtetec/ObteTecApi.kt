/*
 * Declares Retrofit endpoints for a self-service flow under selfservice/api/v1/ls. Each returns a
 * server-driven design screen, and only the start screen returns the DTO unwrapped rather than in
 * ApiResult.
 */
package obtetec

import app.money.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import my.beeline.hub.sdd.ContactNumber
import my.beeline.hub.sdd.PersonInfo
import my.beeline.hub.sdd.ServerDrivenDesignDto

interface ObteTecApi {
    @GET("selfservice/api/v1/ls/start")
    suspend fun fetchStartScreen(
    ): ServerDrivenDesignDto

    /**
     * Here ctn is sent as a query parameter, while verifyOtp and sendContactOtp put it in the
     * path.
     */
    @POST("selfservice/api/v1/ls/personal-contact")
    suspend fun postPersonalContact(
        @Body person: PersonInfo,
        @Query("ctn") ctn: String
    ): ApiResult<ServerDrivenDesignDto>


    /**
     * OTP checking is a GET request, so the contact number and code travel in the query string.
     */
    @GET("selfservice/api/v1/ls/personal-contact/{ctn}/otp/verify")
    suspend fun verifyOtp(
        @Path("ctn") ctn: String,
        @Query("contactNumber") contactNumber: String,
        @Query("code") code: String
    ): ApiResult<ServerDrivenDesignDto>

    /**
     * The pin is sent as a query parameter, not in a request body.
     */
    @GET("selfservice/api/v1/ls/pin/{account}")
    suspend fun validatePin(
        @Path("account") account: String,
        @Query("pin") pin: String
    ): ApiResult<ServerDrivenDesignDto>

    @POST("selfservice/api/v1/ls/personal-contact/{ctn}/otp")
    suspend fun sendContactOtp(
        @Path("ctn") ctn: String,
        @Body contactNumber: ContactNumber
    ): ApiResult<ServerDrivenDesignDto>
}
