/*
 * Verifies accounts through the API and fetches time-period dictionaries, with each request run on
 * the IO scheduler and delivered on the Android main thread. getToken logs in through the same API
 * and passes the returned tokens to SelfServicePreferences. It reports true only after that call
 * returns, so later reads of the preferences see the new session. Its errors come straight from
 * the API, without the getError conversion used in OTPRepositoryImpl.
 */
package my.beeline.selfservice.data.repository.verification

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.selfservice.data.API
import my.beeline.selfservice.entity.AuthRequestBody
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.entity.verification.DeviceAndDateBody
import my.beeline.selfservice.entity.verification.NumberVerification
import my.beeline.selfservice.entity.verification.VerificationResponse

class VerificationRepositoryImpl(
    private val api: API,
    val selfServicePreferences: SelfServicePreferences
) : VerificationRepository {

    override fun checkDeviceAndDate(
        account: String,
        verificationBody: DeviceAndDateBody
    ): Single<VerificationResponse> =
        api.checkDeviceAndDate(account, verificationBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun checkNumbers(
        account: String,
        verificationBody: NumberVerification
    ): Single<VerificationResponse> = api.checkNumbers(account, verificationBody)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    override fun getTimePeriods(): Single<ArrayList<Dictionary>> =
        api.getTimePeriods()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    // Logs in, stores the received tokens and emits true; login errors are passed on
    override fun getToken(body: AuthRequestBody): Single<Boolean> = Single.create<Boolean> { e ->
        e.setDisposable(api.authLogin(body).subscribe({
            with(it) {
                // The access token is passed by position and the rest by name. expiresIn and
                // refreshExpiresIn are handed over exactly as received.
                selfServicePreferences.auth(
                    accessToken,
                    refreshToken = refreshToken,
                    expiresIn = expiresIn,
                    refreshExpiresIn = refreshExpiresIn
                )
            }
            // Emitted only after auth returns. Because the inner login subscription is set as this
            // emitter's disposable, disposing the result also cancels a login still in flight.
            e.onSuccess(true)
        }, e::onError))
    }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
