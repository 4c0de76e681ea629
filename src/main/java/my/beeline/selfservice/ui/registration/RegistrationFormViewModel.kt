package my.beeline.selfservice.ui.registration

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import my.beeline.selfservice.analytics.IdentificationAnalytics
import app.selfservice.flow.IdentificationUseCase
import utils.StringUtils
import my.beeline.selfservice.entity.IdentificationEvent
import my.beeline.selfservice.entity.RegistrationData
import my.beeline.selfservice.ui.BaseViewModel

/**
 * Holds the editable registration form and relays identification events from the interactor to the
 * screen as RegistrationEvent values.
 */
class RegistrationFormViewModel(
    private val arguments: Bundle?,
    private val identificationInteractor: IdentificationUseCase,
    private val analytics: IdentificationAnalytics
) : BaseViewModel() {

    private var registrationData: RegistrationData

    internal val eventLiveData = MutableLiveData<RegistrationEvent>()
    var action: String? = null

    init {
        val idData = identificationInteractor.idData
        // Snapshot of the interactor's id data taken once at construction; every field stays null
        // when no id data is present.
        registrationData = RegistrationData(
            iin = idData?.iin,
            lastName = idData?.lastName,
            firstName = idData?.firstName,
            middleName = idData?.middleName,
            gender = idData?.gender,
            docNumber = idData?.docNumber,
            expirationDate = idData?.formatExpirationDateTelco(idData.expirationDate),
            issueDate = idData?.formatDate(idData.issueDate),
            issuer = idData?.issuer,
            birthDate = idData?.birthdateFormatted(),
        )
        val mTransactionId = arguments?.getString("TRANSACTION_ID")

        mTransactionId?.let {
            // The let only screens out a null transaction id; this check also keeps an empty one
            // from being stored as the last image name.
            if (!StringUtils.isEmpty(mTransactionId)) {
                setTransactionId(mTransactionId)
            }
        }
        action = arguments?.getString("action")
        // Runs after the transaction id is stored, so the interactor already holds it when the
        // subscription starts.
        init(action)
    }

    private fun observeIdentificationInteractor() {
        disposable.add(
            identificationInteractor.events
                .subscribe(
                    { event -> mapIdentificationEvent(event) },
                    { error -> mapIdentificationError(error) }
                )
        )
    }

    fun event(event: RegistrationEvent?) {
        // Null events are dropped so observers never receive a null value.
        if (event != null) {
            eventLiveData.postValue(event)
        }
    }

    fun getEventLiveData() = eventLiveData

    fun init(action: String?) {
        // A null action leaves the interactor's current identification action unchanged.
        action?.let {
            identificationInteractor.identificationAction = action
        }
        // Each call adds a new subscription, so calling init again delivers every later event
        // twice.
        observeIdentificationInteractor()
        // postValue delivers on the main thread later, which keeps this safe to call from the
        // constructor.
        eventLiveData.postValue(RegistrationEvent.RegData(registrationData))
    }

    fun setGenderValue(genderValue: String) {
        // Writes straight to the interactor's id data; registrationData keeps the gender read at
        // construction.
        identificationInteractor.idData?.gender = genderValue
    }

    fun setTransactionId(transactionId: String) {
        identificationInteractor.lastImageName = transactionId
    }

    fun doRegistration() {
        identificationInteractor.identification()
    }

    private val IdentificationEvent.mapModel: RegistrationEvent
        get() = when (this) {
            is IdentificationEvent.Progress -> RegistrationEvent.Progress(this.inProgress)
            is IdentificationEvent.Error -> {
                // Analytics fire during mapping, once for each Error or Result event received.
                analytics.onError()
                RegistrationEvent.Error(this.message)
            }
            is IdentificationEvent.Result -> {
                analytics.onSuccess()
                RegistrationEvent.Result(this.screen)
            }
            is IdentificationEvent.GenderIncorrectError -> RegistrationEvent.GenderIncorrectError
        }

    internal fun RegistrationFormViewModel.mapIdentificationEvent(event: IdentificationEvent) {
        event(
            event.mapModel
        )
    }

    /**
     * A stream failure becomes an Error event; its message may be null when the throwable carries
     * none.
     */
    internal fun RegistrationFormViewModel.mapIdentificationError(error: Throwable) {
        event(
            RegistrationEvent.Error(
                message = error.localizedMessage
            )
        )
    }
}
