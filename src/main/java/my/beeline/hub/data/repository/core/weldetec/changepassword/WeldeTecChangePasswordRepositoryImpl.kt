/*
 * Implements WeldeTecChangePasswordRepository by passing each request object unchanged to one of
 * two injected API clients and returning that client's ApiResult as is. No mapping, caching or
 * state is kept in this layer.
 */
package my.beeline.hub.data.repository.core.weldetec.changepassword

import app.money.ApiResult
import weldetec.api.ChangePasswordApi
import weldetec.api.ResetPasswordInfoApi
import my.beeline.hub.data.models.weldetec.changepassword.ChangePasswordConfirmRequest
import my.beeline.hub.data.models.weldetec.changepassword.ChangePasswordInfoResponse
import my.beeline.hub.data.models.weldetec.changepassword.ChangePasswordSendOtpRequest
import my.beeline.hub.data.models.weldetec.changepassword.ChangePasswordVerifyOtpRequest
import my.beeline.hub.data.models.weldetec.changepassword.ChangePasswordVerifyOtpResponse

class WeldeTecChangePasswordRepositoryImpl(
    private val changePasswordApi: ChangePasswordApi,
    private val changePasswordNonAuthApi: ResetPasswordInfoApi
) : WeldeTecChangePasswordRepository {
    override suspend fun confirmResetPassword(request: ChangePasswordConfirmRequest): ApiResult<Unit> {
        return changePasswordApi.confirmResetPassword(request)
    }

    /**
     * Reset info is the only call that goes to the ResetPasswordInfoApi client held in
     * changePasswordNonAuthApi. The other three methods all use changePasswordApi.
     */
    override suspend fun getResetPasswordInfo(account: String): ApiResult<ChangePasswordInfoResponse> {
        return changePasswordNonAuthApi.getResetPasswordInfo(account)
    }

    override suspend fun sendOtp(request: ChangePasswordSendOtpRequest): ApiResult<Unit> {
        return changePasswordApi.sendOtp(request)
    }

    /**
     * The verification response is returned exactly as the API produced it, with no unwrapping or
     * checks here.
     */
    override suspend fun verifyOtp(request: ChangePasswordVerifyOtpRequest): ApiResult<ChangePasswordVerifyOtpResponse> {
        return changePasswordApi.verifyOtp(request)
    }
}
