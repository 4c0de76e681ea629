/*
 * Declares suspending Retrofit calls to read an account's contact number, send a one-time code for
 * a new number, and save the edit. It also declares a direct change keyed by order id. The
 * send-otp and verify-edit calls share one request body type and declare no return value, so any
 * failure reaches the caller only as a thrown exception.
 */
package my.beeline.hub.network.weldetec

import my.beeline.hub.data.models.contacts.EditContactNumberRequestBody
import my.beeline.hub.data.models.auth.ContactNumberResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ChangeContactApi {

    /**
     * Reads use the v2 path, while the two edit calls below use v3.
     */
    @GET("/telco/v2/contact-number/{account}")
    suspend fun getContactNumber(
        @Path("account") account: String,
    ): ContactNumberResponse

    /**
     * Returns Unit, so only the HTTP status matters here.
     */
    @POST("/telco/v3/contact-number/send-otp/{account}")
    suspend fun sendOtpToContactNumber(
        @Path("account") account: String,
        @Body editContactNumber: EditContactNumberRequestBody
    )

    /**
     * Sends the same body type as sendOtpToContactNumber to the verify-edit path for the same
     * account.
     */
    @PUT("/telco/v3/contact-number/verify-edit/{account}")
    suspend fun saveContactNumber(
        @Path("account") account: String,
        @Body editContactNumber: EditContactNumberRequestBody
    )

    /**
     * Change contact number without otp verification
     */
    @PUT("fttb-diagnostic/ims/contact-data/{order_id}")
    suspend fun changeContactNumberWithoutOtp(
        @Path("order_id") orderId: String,
        @Query("phone_1") newContactNumber: String
    )
}
