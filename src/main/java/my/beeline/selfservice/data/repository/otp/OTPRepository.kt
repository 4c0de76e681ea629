/*
 * Declares calls that request and check one-time codes and log in with them, plus NonBeeline
 * variants of the request and the login. Each returns an Rx source that runs on subscription and
 * reports failure through onError.
 */
package my.beeline.selfservice.data.repository.otp

import io.reactivex.Completable
import io.reactivex.Single

import my.beeline.selfservice.entity.AuthRequestBody
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.NonBeelineAuthRequestBody
import my.beeline.selfservice.entity.otp.OTPRequest
import my.beeline.selfservice.entity.otp.OTPResponse
import my.beeline.selfservice.entity.otp.OTPVerify

import okhttp3.ResponseBody

interface OTPRepository {

    /**
     * Completes with no value, so callers learn only whether the request went through.
     */
    fun requestOtp(account: String, otpRequest: OTPRequest): Completable

    fun requestNonBeelineOtp(account: String): Single<ResponseBody>

    fun authLogin(body: AuthRequestBody): Single<AuthResponseV2>

    fun nonBeelineAuthLogin(body: NonBeelineAuthRequestBody): Single<AuthResponseV2>

    fun verifyOtp(account: String, otpVerify: OTPVerify): Single<OTPResponse>



}
