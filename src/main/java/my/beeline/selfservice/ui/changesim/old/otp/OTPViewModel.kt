/*
 * Drives a one-time-code screen. On creation it reads the action type and the auth-zone flag from
 * the arguments, requests a code for that action and starts a countdown that reports into
 * timerValue. Typed input arrives through onOtpChange, and once four characters are entered the
 * code is verified. Results of both the request and the verification are posted as OTPEvent values
 * to otpEventLiveData. Rx subscriptions are collected in the base class's disposable, and
 * onCleared cancels the countdown.
 */
package my.beeline.selfservice.ui.changesim.old.otp

import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.selfservice.flow.OtpDependencies
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.selfservice.entity.otp.OTPEvent
import my.beeline.selfservice.entity.otp.OTPRequest
import my.beeline.selfservice.entity.otp.OTPVerify
import my.beeline.selfservice.ui.BaseViewModel

open class OTPViewModel(arguments: Bundle?,
                        private val otpInteractor: OtpDependencies,
                        private val selfServicePreferences: SelfServicePreferences,
                        private val preferences: Preferences,
                        private val otpTimer: OTPTimer) : BaseViewModel() {

	private var otpCheckListener: ((String) -> Unit)? = null
	private var requestOtpListener: (() -> Unit)? = null

	val otpEventLiveData = MutableLiveData<OTPEvent>()
	private val enteredOtp = MutableLiveData<String>()
	val timerValue = MutableLiveData<Int>()
	var timer: CountDownTimer? = null
	/**
	 * Countdown length handed to OTPTimer, in milliseconds: 20000 ms is 20 seconds.
	 */
	private val refreshTime = 20000L
	private var action: String? = null
	private var isAuthZone = false

	init {
		action = arguments?.getString("Type")
		isAuthZone = arguments?.getBoolean("isAuthZone") ?: false
		// This first request runs during construction, before any setter can be called, so
		// requestOtpListener is still null and is not invoked for it.
		requestOtp()
	}

	public override fun onCleared() {
		super.onCleared()
		timer?.cancel()
		timer = null
	}

	fun enteredOtp(): MutableLiveData<String> = enteredOtp

	private fun event(event: OTPEvent) {
		otpEventLiveData.value = event
	}

	fun onOtpChange(c: CharSequence) {
		enteredOtp.value = c.toString()
		// Only a length of exactly four triggers verification: "123" just updates enteredOtp,
		// while "1234" also verifies and calls the check listener with "1234".
		if (c.length == 4) {
			verifyOtp(c.toString())
			otpCheckListener?.invoke(c.toString())
		}
	}

	fun requestOtp() {
		requestOtpListener?.invoke()
		sendOTP(action)
		// The countdown starts even when action is null and sendOTP returned without sending
		// anything.
		startTimer()
	}

	fun setOtpCheckListener(listener: (String) -> Unit) {
		otpCheckListener = listener
	}

	fun setRequestOtpListener(listener: () -> Unit) {
		requestOtpListener = listener
	}

	private fun startTimer() {
		timer = otpTimer.runTimer(refreshTime, timerValue)
		timer?.start()
	}

	private fun verifyOtp(otpNumber: String) {
		event(OTPEvent.Progress(true))
		checkOTP(action, otpNumber)
	}

	private fun sendOTP(action: String?) {
		action ?: return
		disposable.add(RxJavaBridge.toV3Disposable(with(otpInteractor) {
			otpRepository.requestOtp(preferences.phoneNumber, OTPRequest(action))
				.subscribe({
					event(OTPEvent.Result())
				}, { e ->
					event(OTPEvent.Error(e.localizedMessage ?: ""))
				})
		}))
	}

	private fun checkOTP(action: String?, otpCode: String) {
		action ?: return
		disposable.add(RxJavaBridge.toV3Disposable(with(otpInteractor) {
			otpRepository.verifyOtp(preferences.phoneNumber, OTPVerify(action, otpCode))
				.subscribe({ response ->
					event(OTPEvent.Progress(false))
					// Progress(false) is posted before the outcome on both the success and the
					// error path, so the progress state always ends before the result or error
					// arrives.
					event(OTPEvent.Result(response))
				}, { e ->
					event(OTPEvent.Progress(false))
					event(OTPEvent.Error(e.localizedMessage ?: ""))
				})
		}))
	}

	/**
	 * In the auth zone the number comes from Preferences, the same source the request and verify
	 * calls use; otherwise SelfServicePreferences supplies it.
	 */
	fun getPhoneNumber(): String = if (isAuthZone) preferences.phoneNumber else selfServicePreferences.getPhoneNumber()

}
