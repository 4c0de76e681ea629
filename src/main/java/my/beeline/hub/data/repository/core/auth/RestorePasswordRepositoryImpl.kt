/*
 * Forwards each password-restore call straight to the unauthenticated API with no error handling,
 * so network and parsing failures reach the caller as exceptions. The Gson instance is only handed
 * to the base class.
 */
package my.beeline.hub.data.repository.core.auth

import com.google.gson.Gson
import my.beeline.hub.data.models.auth.AccountInfo
import my.beeline.hub.data.models.auth.ResetPasswordRequest
import my.beeline.hub.data.models.auth.ResetPasswordResponse
import my.beeline.hub.data.models.auth.RouterConfigResponse
import my.beeline.hub.data.models.auth.VerifySmsRequest
import my.beeline.hub.data.models.auth.VerifySmsResponse
import my.beeline.hub.data.repository.BaseRepositoryImpl
import my.beeline.hub.network.NonAuthApi
import okhttp3.ResponseBody

class RestorePasswordRepositoryImpl(
    gson: Gson,
    private val api: NonAuthApi
) : BaseRepositoryImpl(gson), RestorePasswordRepository {

    /**
     * The email request goes to the API's verifyEmail endpoint, taking only the account.
     */
    override suspend fun requestEmail(account: String): ResponseBody =
        api.verifyEmail(account)

    override suspend fun requestSms(account: String): ResponseBody =
        api.requestSms(account)

    override suspend fun getAccountInfo(account: String): AccountInfo =
        api.getAccountInfo(account)

    /**
     * The raw code is wrapped in a VerifySmsRequest body, and the account is passed separately.
     */
    override suspend fun verifySms(account: String, code: String): VerifySmsResponse =
        api.verifySms(account, VerifySmsRequest(code))

    override suspend fun resetPassword(resetPasswordRequest: ResetPasswordRequest): ResetPasswordResponse =
        api.reset(resetPasswordRequest)

    override suspend fun getRouterConfigurationStatus(taskId: Long): RouterConfigResponse {
        return api.getRouterConfigurationStatus(taskId)
    }
}
