/*
 * This view model connects the registration form screen to IdentificationInteractor. On
 * construction it loads the stored registration data and passes the transaction id and action from
 * the arguments Bundle to the interactor. It then subscribes to the interactor's output and posts
 * the registration data as the first event. Interactor events are turned into RegistrationEvent
 * values and posted to eventLiveData, and failures and successes are also reported to analytics.
 * doRegistration starts identification, and its progress and outcome come back through that same
 * subscription.
 */
package my.beeline.selfservice.ui.registration

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import my.beeline.selfservice.analytics.IdentificationAnalytics
import my.beeline.selfservice.domain.IdentificationInteractor
import android.text.TextUtils
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import my.beeline.selfservice.entity.IdentificationEvent
import my.beeline.selfservice.entity.RegistrationData
import my.beeline.selfservice.ui.BaseViewModel

class RegistrationFormViewModel(
    private val arguments: Bundle?,
    private val identificationInteractor: IdentificationInteractor,
    private val analytics: IdentificationAnalytics
) : BaseViewModel() {

    private var registrationData: RegistrationData?

    internal val eventLiveData = MutableLiveData<RegistrationEvent>()
    var action: String? = null

    init {
        // This is assigned before init(action) runs below, because init posts this value as the
        // first RegData event.
        registrationData = identificationInteractor.getRegistrationData()
        val mTransactionId = arguments?.getString("TRANSACTION_ID")

        mTransactionId?.let {
            // The let only screens out a null transaction id; this check also keeps an empty one
            // from being stored as the transaction id.
            if (!TextUtils.isEmpty(mTransactionId)) {
                setTransactionId(mTransactionId)
            }
        }
        action = arguments?.getString("action")
        init(action)
    }

    private fun observeIdentificationInteractor() {
        // The bridge wraps the RxJava 2 subscription as an RxJava 3 disposable so it can be held
        // in disposable. The error callback turns a failed stream into an Error event instead of
        // ending silently.
        disposable.add(RxJavaBridge.toV3Disposable(
            identificationInteractor.output
                .subscribe(
                    { event -> mapIdentificationEvent(event) },
                    { error -> mapIdentificationError(error) }
                )
        ))
    }

    fun event(event: RegistrationEvent?) {
        if (event != null) {
            // postValue can be called from any thread. If several values are posted before the
            // main thread runs, observers see only the latest one.
            eventLiveData.postValue(event)
        }
    }

    fun getEventLiveData() = eventLiveData

    fun init(action: String?) {
        // A null action leaves the interactor's current action unchanged.
        action?.let {
            identificationInteractor.setIdentificationAction(action)
        }
        observeIdentificationInteractor()
        // The posted RegData may carry null if the interactor had no stored data.
        eventLiveData.postValue(RegistrationEvent.RegData(registrationData))
    }

    fun setGenderValue(genderValue: String) {
        identificationInteractor.setGenderValue(genderValue)
    }

    fun setTransactionId(transactionId: String) {
        identificationInteractor.setTransactionId(transactionId)
    }

    fun doRegistration() {
        identificationInteractor.identify()
    }

    /**
     * The analytics calls run as a side effect of mapping, so each Error or Result event is logged
     * exactly once.
     */
    private val IdentificationEvent.mapModel: RegistrationEvent?
        get() = when (this) {
            is IdentificationEvent.Progress -> RegistrationEvent.Progress(this.inProgress)
            is IdentificationEvent.Error -> {
                analytics.failedIdentification()
                RegistrationEvent.Error(this.message)
            }
            is IdentificationEvent.Result -> {
                analytics.successIdentification()
                RegistrationEvent.Result(this.screen)
            }
            is IdentificationEvent.GenderIncorrectError -> RegistrationEvent.GenderIncorrectError
            // Photo compression events are for the scanner screens; event() drops the null.
            is IdentificationEvent.ImageCompressed -> null
        }

    internal fun RegistrationFormViewModel.mapIdentificationEvent(event: IdentificationEvent) {
        event(
            event.mapModel
        )
    }

    internal fun RegistrationFormViewModel.mapIdentificationError(error: Throwable) {
        // localizedMessage can be null, and that null is passed on as the message.
        event(
            RegistrationEvent.Error(
                message = error.localizedMessage
            )
        )
    }
}
