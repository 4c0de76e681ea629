/*
 * Implements the one-time-code repository by forwarding each call to the API. requestOtp and
 * verifyOtp run on the IO scheduler and deliver results on the Android main thread, and their
 * errors pass through unchanged. The login calls and requestNonBeelineOtp set no scheduler.
 * Instead they route each failure through the base class's getError before emitting it.
 */
package my.beeline.selfservice.data.repository.otp

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import com.google.gson.Gson

import my.beeline.hub.data.repository.BaseRepositoryImpl
import my.beeline.selfservice.data.API
import my.beeline.selfservice.entity.AuthRequestBody
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.NonBeelineAuthRequestBody
import my.beeline.selfservice.entity.otp.OTPRequest
import my.beeline.selfservice.entity.otp.OTPResponse
import my.beeline.selfservice.entity.otp.OTPVerify

import okhttp3.ResponseBody

class OTPRepositoryImpl(
    private val api: API,
    gson: Gson
) : BaseRepositoryImpl(gson), OTPRepository {

    override fun requestOtp(
        account: String,
        otpRequest: OTPRequest
    ): Completable = api.requestOtp(account, otpRequest)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Calls the API method verifytOtp under that exact name. A failed check reaches the subscriber
     * as the original network error.
     */
    override fun verifyOtp(account: String, otpVerify: OTPVerify): Single<OTPResponse> =
        api.verifytOtp(account, otpVerify)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    // Errors are replaced by the exception built from the parsed error response
    override fun authLogin(body: AuthRequestBody): Single<AuthResponseV2> =
        api.authLogin(body).onErrorResumeNext { Single.error<AuthResponseV2>(getError<Any>(it).exception) }
    
    /**
     * Same error handling as authLogin, but for the NonBeeline login body and endpoint.
     */
    override fun nonBeelineAuthLogin(body: NonBeelineAuthRequestBody): Single<AuthResponseV2> =
        api.authNonBeelineLogin(body).onErrorResumeNext { Single.error<AuthResponseV2>(getError<Any>(it).exception) }

    /**
     * Emits the raw response body, so the caller must read and close it. Failures are converted
     * the same way as in login.
     */
    override fun requestNonBeelineOtp(account: String): Single<ResponseBody> =
        api.requestNonBeelineOtp(account).onErrorResumeNext { Single.error<ResponseBody>(getError<Any>(it).exception) }

}
