/*
 * Declares the authentication operations: mobile and FTTB login, OTP sending, token refresh, user
 * type and masked number lookup, access token retrieval, token lifetime and account switching.
 * Most calls are suspend functions that return the model directly. FTTB login, user type and
 * account change instead hand back LiveData wrapping a Resource. TokenAuthenticator calls
 * getActualizedAccessToken with force set to true and treats an empty result as a failed refresh.
 */
package my.beeline.hub.data.repository.core.auth

import androidx.lifecycle.LiveData
import my.beeline.hub.data.models.auth.AuthResponse
import my.beeline.hub.data.models.auth.FttbAuthRequestBody
import my.beeline.hub.data.models.auth.MobileAuthRequestBody
import my.beeline.hub.data.models.auth.RefreshRequestBody
import my.beeline.hub.data.models.auth.UserTypeResponse
import my.beeline.hub.data.models.custom.Resource
import okhttp3.ResponseBody

interface AuthRepository {
    suspend fun authWithContactNum(body: MobileAuthRequestBody): AuthResponse
    suspend fun authMobileLoginNew(body: MobileAuthRequestBody): AuthResponse
    suspend fun refreshTelco(body: RefreshRequestBody): AuthResponse
    suspend fun sendOtpNew(account: String): ResponseBody
    suspend fun sendOtpContactNum(account: String): ResponseBody

    fun authFttbLogin(body: FttbAuthRequestBody): LiveData<Resource<AuthResponse>>
    fun getUserType(account: String): LiveData<Resource<UserTypeResponse>>
    suspend fun getUserTypeNew(account: String): UserTypeResponse
    suspend fun getMaskedPhoneNumber(account: String): String?
    suspend fun getActualizedAccessToken(force: Boolean): String

    fun getSecondsBeforeTokenExpiration(): Long

    fun changeAccount(account: String, subAccount: String): LiveData<Resource<Unit>>
}
