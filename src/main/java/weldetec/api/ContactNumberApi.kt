/*
 * Retrofit interface for reading and changing an account's contact number. It has an OTP send call
 * and a verify-edit call that take the same request body type, plus a direct change keyed by order
 * id.
 */
package weldetec.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import my.beeline.hub.data.models.contacts.EditContactNumberRequestBody
import my.beeline.hub.data.models.auth.ContactNumberResponse
import app.money.ApiResult

interface ContactNumberApi {
    @GET("telco/v2/contact-number/{account}")
    suspend fun getContactNumber(@Path("account") account: String): ApiResult<ContactNumberResponse>

    @POST("telco/v3/contact-number/send-otp/{account}")
    suspend fun sendContactNumberOtp(
        @Path("account") account: String,
        @Body editContactNumber: EditContactNumberRequestBody
    ): ApiResult<Unit>

    @PUT("telco/v3/contact-number/verify-edit/{account}")
    suspend fun verifyContactNumberEdit(
        @Path("account") account: String,
        @Body editContactNumber: EditContactNumberRequestBody
    )

    /**
     * Bypasses the OTP calls: the order id goes into the path, and the new number is sent as the
     * phone_1 query parameter rather than in a body.
     */
    @PUT("fttb-diagnostic/ims/contact-data/{order_id}")
    suspend fun changeContactNumberWithoutOtp(
        @Path("order_id") orderId: String,
        @Query("phone_1") newContactNumber: String
    ): ApiResult<Unit>

}
