package com.zalderio.flynetwork

import com.zalderio.flynetwork.model.AuthResponse
import com.zalderio.flynetwork.model.MobileAuthRequestBody
import com.zalderio.flynetwork.model.RefreshRequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The interface class for the auth apis to be called.
 *
 */
interface AuthApi {

    /**
     * Send otp to the user device to verify the user.
     *
     * @param account  The account/phone number of the user.
     */
    @POST("api/v3/auth/mobile/{account}/otp/send")
    suspend fun sendOtpNew(@Path("account") account: String) : ResponseBody

    /**
     * Verify the user and get accessToken and refreshToken.
     *
     * @param isNotificationEnabled True if notification is enabled in the device, else false.
     */
    @POST("api/v2/auth/mobile/login")
    suspend fun authMobileLogin(@Header("Device-Notification") isNotificationEnabled: Boolean = true,
                                @Body body: MobileAuthRequestBody): AuthResponse

    /**
     * Refresh token to get the latest token.
     *
     * @param isNotificationEnabled True if notification is enabled in the device, else false.
     * @param refreshToken The request body for get access token from refresh token and context.
     * @return The response of the refreshToken api call.
     */
    @POST("auth/refresh")
    suspend fun refreshToken(@Header("Device-Notification") isNotificationEnabled: Boolean = true,
                             @Body refreshToken: RefreshRequestBody): AuthResponse
}
