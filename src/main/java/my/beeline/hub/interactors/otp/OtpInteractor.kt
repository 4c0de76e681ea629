/*
 * Sends one-time codes to a phone or contact number and reports when the last code for each key
 * was sent.
 */
package my.beeline.hub.interactors.otp

import okhttp3.ResponseBody

interface OtpInteractor {
    suspend fun sendOtpNew(phone: String): ResponseBody
    suspend fun sendOtpContactNumChange(account: String, contactNumber: String)
    suspend fun sendOtpContactNumAuth(phone: String): ResponseBody
    fun getDispatchedTime(phone: String?): Long
    fun clear(phone: String)
}
