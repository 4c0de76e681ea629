/*
 * Runs verification network calls and reports their outcomes as events on the output subject
 * instead of returning streams. Each method subscribes to a repository call and adds the
 * subscription to disposables. Success sends a Result and failure sends an Error, each paired with
 * a Progress(false) event. Because output is a PublishSubject, a subscriber only sees events sent
 * after it subscribes, so it must subscribe before calling these methods.
 */
package my.beeline.selfservice.domain

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import my.beeline.hub.data.preferences.Preferences
import my.beeline.selfservice.data.repository.verification.VerificationRepository
import my.beeline.selfservice.entity.AuthRequestBody
import my.beeline.selfservice.entity.verification.AuthEvent
import my.beeline.selfservice.entity.verification.CheckDeviceAndDateEvent
import my.beeline.selfservice.entity.verification.CheckNumbersEvent
import my.beeline.selfservice.entity.verification.DeviceAndDateBody
import my.beeline.selfservice.entity.verification.NumberVerification
import my.beeline.selfservice.entity.verification.TimePeriodsEvent
import my.beeline.selfservice.entity.verification.VerificationEvent

class VerificationInteractor(
    private val repository: VerificationRepository,
    private val preferences: Preferences
) {

    /**
     * Collects every subscription these methods start.
     */
    private val disposables = CompositeDisposable()

    /**
     * Result, Error and Progress events from all four calls share this one stream, so subscribers
     * tell them apart by event type.
     */
    val output: PublishSubject<VerificationEvent> = PublishSubject.create<VerificationEvent>()

    fun getPhoneNumber() = preferences.phoneNumber

    fun getToken() {
        output.onNext(AuthEvent.Progress(true))
        // The account is the stored phone number, and the password type is fixed to "alternative".
        val body = AuthRequestBody(
            account = preferences.phoneNumber,
            null,
            passwordType = "alternative",
            fcmId = preferences.fcmToken
        )
        val disposable = repository.getToken(body)
            .subscribe({ response ->
                output.onNext(AuthEvent.Result(response))
                output.onNext(AuthEvent.Progress(false))
            }, { throwable ->
                output.onNext(AuthEvent.Error(throwable.localizedMessage ?: "Ошибка"))
                output.onNext(AuthEvent.Progress(false))
            })
        disposables.add(disposable)
    }

    fun checkDeviceNameAndDate(verificationBody: DeviceAndDateBody) {
        output.onNext(CheckDeviceAndDateEvent.Progress(true))
        val disposable = repository.checkDeviceAndDate(getPhoneNumber(), verificationBody)
            .subscribe({ verificationResponse ->
                output.onNext(CheckDeviceAndDateEvent.Result(verificationResponse))
                // Only an unsuccessful response clears progress here. After a successful check,
                // this method sends no Progress(false).
                if (verificationResponse.success.not()) {
                    output.onNext(CheckDeviceAndDateEvent.Progress(false))
                }
            }, { throwable ->
                output.onNext(CheckDeviceAndDateEvent.Error(throwable.localizedMessage ?: "Ошибка"))
                output.onNext(CheckDeviceAndDateEvent.Progress(false))
            })
        disposables.add(disposable)
    }

    fun checkNumbers(numbers: List<String>){
        output.onNext(CheckNumbersEvent.Progress(true))
        val disposable = repository.checkNumbers(
            getPhoneNumber(), NumberVerification(
            action = "AUTH",
            numbers = numbers
        ))
            .subscribe({ verificationResponse ->
                output.onNext(CheckNumbersEvent.Progress(false))
                output.onNext(CheckNumbersEvent.Result(verificationResponse))
            }, { throwable ->
                output.onNext(CheckNumbersEvent.Error(throwable.localizedMessage ?: "Ошибка"))
                output.onNext(CheckNumbersEvent.Progress(false))
            })
        disposables.add(disposable)

    }

    /**
     * No Progress(true) is sent at the start. Progress(false) still follows both the result and
     * the error.
     */
    fun getTimePeriods(){
        val disposable = repository.getTimePeriods()
        .subscribe({ timePeriodsList->
            output.onNext(TimePeriodsEvent.Result(timePeriodsList))
            output.onNext(TimePeriodsEvent.Progress(false))
        }, { throwable ->
            output.onNext(TimePeriodsEvent.Error(throwable.localizedMessage ?: "Ошибка"))
            output.onNext(TimePeriodsEvent.Progress(false))
        })
        disposables.add(disposable)
    }

}
