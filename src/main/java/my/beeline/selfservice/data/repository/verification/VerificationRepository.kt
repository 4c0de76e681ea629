/*
 * Declares checks that verify an account from number data or from device-and-date data, a lookup
 * of time-period dictionaries, and a login call that signals success with a Boolean instead of
 * handing back the tokens.
 */
package my.beeline.selfservice.data.repository.verification

import io.reactivex.Single

import java.util.ArrayList

import my.beeline.selfservice.entity.AuthRequestBody
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.entity.verification.DeviceAndDateBody
import my.beeline.selfservice.entity.verification.NumberVerification
import my.beeline.selfservice.entity.verification.VerificationResponse

interface VerificationRepository {

    fun checkNumbers(account: String, verificationBody: NumberVerification): Single<VerificationResponse>

    fun checkDeviceAndDate(
        account: String,
        verificationBody: DeviceAndDateBody
    ): Single<VerificationResponse>

    fun getTimePeriods(): Single<ArrayList<Dictionary>>

    fun getToken(body: AuthRequestBody): Single<Boolean>


}
