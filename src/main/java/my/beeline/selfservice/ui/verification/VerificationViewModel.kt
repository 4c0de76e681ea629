/*
 * Forwards verification requests from the UI to the interactor and relays the interactor's output
 * stream into a LiveData of VerificationEvent. The request methods return nothing; their results
 * come back only as events on the interactor's output. init has to be called to request the time
 * periods and start the subscription, and the subscription is held in the disposable container
 * inherited from BaseViewModel.
 */
package my.beeline.selfservice.ui.verification

import androidx.lifecycle.MutableLiveData
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import my.beeline.selfservice.domain.VerificationInteractor
import my.beeline.selfservice.entity.verification.DeviceAndDateBody
import my.beeline.selfservice.entity.verification.VerificationEvent
import my.beeline.selfservice.ui.BaseViewModel

class VerificationViewModel(private val verificationInteractor: VerificationInteractor) : BaseViewModel() {

    internal val eventLiveData = MutableLiveData<VerificationEvent>()

    fun init() {
        getTimePeriods()
        observeInteractor()
    }

    fun getToken() {
        verificationInteractor.getToken()
    }

    fun getEventLiveData(): MutableLiveData<VerificationEvent> = eventLiveData

    fun checkDeviceAndActivationDate(deviceName: String, activationPeriod: String) {
        // Every device and activation-date check is sent with the fixed type "AUTH".
        verificationInteractor.checkDeviceNameAndDate(
            DeviceAndDateBody("AUTH", deviceName, activationPeriod)
        )
    }

    fun checkNumbers(phones: List<String>) {
        verificationInteractor.checkNumbers(phones)
    }

    private fun getTimePeriods() {
        verificationInteractor.getTimePeriods()
    }

    private fun observeInteractor() {
        // The bridge wraps the subscription's disposable in the RxJava 3 type so it can join the
        // inherited container. After the error branch runs, the stream has terminated, so no
        // further events arrive.
        disposable.add(RxJavaBridge.toV3Disposable(
            verificationInteractor.output
                .subscribe({ event(it) }, { event(VerificationEvent.Error(it.localizedMessage)) })
        ))
    }

    internal fun event(event: VerificationEvent) {
        // LiveData's setValue must run on the main thread, so the output stream has to emit there.
        eventLiveData.value = event
    }
}
