/*
 * Runs the OTP step of a number-portation flow on top of OTPViewModel, sending the base class's
 * check and request hooks to portation calls. Each call first reads the stored portation record
 * with id 0, runs on the IO scheduler and posts loading, success, empty or error results to
 * LiveData that the screen observes. Verification chains the OTP check, a status check and
 * unwrapping the status value. Resend reuses the record. The phone number is read once at
 * construction.
 */
package my.beeline.selfservice.ui.mnp.otp

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.analytics3.AnalyticsTracker
import app.phone.PaymentFormatter
import app.selfservice.flow.MnpDependencies
import app.selfservice.flow.OtpDependencies
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.changesim.old.otp.OTPTimer
import my.beeline.selfservice.ui.changesim.old.otp.OTPViewModel

class MNPOtpViewModel(
    arguments: Bundle?,
    private val otpInteractor: OtpDependencies,
    private val mnpInteractor: MnpDependencies,
    private val selfServicePreferences: SelfServicePreferences,
    private val selfServiceAnalytics: AnalyticsTracker,
    private val preferences: Preferences,
    otpTimer: OTPTimer
) : OTPViewModel(arguments, otpInteractor, selfServicePreferences, preferences, otpTimer) {
    val nonBeelineOTPVerifyResult = MutableLiveData<Result<Boolean>>()

    val resendNonBeelineOTPResult = MutableLiveData<Result<Boolean>>()

    private val _phoneNumber = MutableLiveData<String>()
    val phoneNumber: MutableLiveData<String>
        get() = _phoneNumber

    init {
        // Points the base class's OTP check and OTP request hooks at the portation verify and
        // resend calls below.
        setOtpCheckListener { nonBeelineOTPVerifyAndCheckForStatus(otpNumber = it) }
        setRequestOtpListener { resendNonBeelineOtp() }
        readPhoneNumber()
    }

    // A missing old process is reported as an empty result, any other failure as an error.
    private fun nonBeelineOTPVerifyAndCheckForStatus(otpNumber: String) {
        // The record read is only a gate here, since its value is discarded. If the read fails,
        // the chain goes to the error path.
        disposable.add(mnpInteractor.portationDao.getById(0)
            .flatMap { mnpInteractor.verifyOtp(otpNumber) }
            .flatMap { mnpInteractor.checkStatus(it) }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { nonBeelineOTPVerifyResult.postValue(Result.loading()) }
            .flatMap { sbp ->
                if (sbp.value == null) {
                    // This exact message is matched in onCheckExistsError. Changing one text
                    // without the other turns the empty case into an error.
                    Single.error(Throwable("user has no old process"))
                } else {
                    Single.just(sbp.value)
                }
            }
            .subscribe({ screen ->
                selfServiceAnalytics.sendEvent("Авторизация_клиента")
                nonBeelineOTPVerifyResult.postValue(Result.messageScreen(screen))
            }, {
                onCheckExistsError(this, it)
            }))
    }

    /**
     * Returns the same LiveData as phoneNumber.
     */
    fun getMaskedPhoneNumber() = _phoneNumber

    private fun readPhoneNumber() {
        // On failure nothing is posted, so observers of the number receive no value.
        disposable.add(mnpInteractor.portationDao.getById(0)
            .flatMap { Single.just(it.phoneNumber) }
            .subscribeOn(Schedulers.io())
            .subscribe({ x ->
                _phoneNumber.postValue(PaymentFormatter.formatRussianPhone(x))
            }, { error ->
            }))
    }

    fun resendNonBeelineOtp() {
        // The whole stored record is passed to resend. Success posts true without looking at what
        // resend returned.
        disposable.add(mnpInteractor.portationDao.getById(0)
            .flatMap { mnpInteractor.resend(it) }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { resendNonBeelineOTPResult.postValue(Result.loading()) }
            .subscribe({
                selfServiceAnalytics.sendEvent("Ввод_OTP")
                resendNonBeelineOTPResult.postValue(Result.success(true))
            }, {
                resendNonBeelineOTPResult.postValue(Result.error(it))
            }))
    }

    companion object {
        /**
         * A failed verify-and-status chain: the missing old process is an empty result, any other
         * failure an error.
         */
        fun onCheckExistsError(viewModel: MNPOtpViewModel, error: Throwable) {
            // The match is on message text only, so any error carrying this message is treated as
            // empty.
            if (error.message == "user has no old process") {
                viewModel.nonBeelineOTPVerifyResult.postValue(Result.empty())
            } else {
                viewModel.nonBeelineOTPVerifyResult.postValue(Result.error(error))
            }
        }
    }
}
