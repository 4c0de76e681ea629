/*
 * Declares the network steps for restoring a password: requesting an email or SMS for an account,
 * reading account info, verifying the SMS code, resetting the password, and reading router
 * configuration status by task id.
 */
package my.beeline.hub.data.repository.core.auth

import my.beeline.hub.data.models.auth.AccountInfo
import my.beeline.hub.data.models.auth.ResetPasswordRequest
import my.beeline.hub.data.models.auth.ResetPasswordResponse
import my.beeline.hub.data.models.auth.RouterConfigResponse
import my.beeline.hub.data.models.auth.VerifySmsResponse
import okhttp3.ResponseBody

interface RestorePasswordRepository {
    suspend fun requestEmail(account: String): ResponseBody
    suspend fun requestSms(account: String): ResponseBody
    suspend fun getAccountInfo(account: String): AccountInfo
    suspend fun verifySms(account: String, code: String): VerifySmsResponse
    suspend fun resetPassword(resetPasswordRequest: ResetPasswordRequest): ResetPasswordResponse
    suspend fun getRouterConfigurationStatus(taskId: Long): RouterConfigResponse
}
