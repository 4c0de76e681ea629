/*
 * Requests and checks one-time passwords for the phone number held in preferences. The number is
 * read when each method is called. Callers pass the same action string to both calls so the
 * request and the verify body name the same operation.
 */
package my.beeline.selfservice.domain

import io.reactivex.Completable
import io.reactivex.Single
import my.beeline.hub.data.preferences.Preferences
import my.beeline.selfservice.data.repository.otp.OTPRepository
import my.beeline.selfservice.entity.otp.OTPRequest
import my.beeline.selfservice.entity.otp.OTPResponse
import my.beeline.selfservice.entity.otp.OTPVerify

class OTPInteractor(
    private val repository: OTPRepository,
    private val preferences: Preferences
) {

    fun requestOtp(action: String): Completable {
        val request = OTPRequest(action = action)
        return repository.requestOtp(preferences.phoneNumber, request)
    }

    fun verifyOtp(action: String, otpNumber: String): Single<OTPResponse> {
        val verify = OTPVerify(action = action, password = otpNumber)
        return repository.verifyOtp(preferences.phoneNumber, verify)
    }

}
