/*
 * Drives a SIM-change flow by posting ChangeSimEvent values to a single LiveData that the screen
 * observes. bind runs once: it records the current self-service operation, logging out first when
 * the user is not authorized, and then chooses between showing an existing order's status and
 * starting order creation. When no order exists, onOrderNotExist leads to an availability check,
 * an identification check or both. Each async step brackets its call with Progress events and ends
 * in a navigation, result or error event.
 */
package my.beeline.selfservice.ui.changesim.old

import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.selfservice.ui.BaseViewModel
import my.beeline.selfservice.domain.ChangeSimInteractor
import app.selfservice.flow.IdentificationUseCase
import androidx.lifecycle.MutableLiveData
import hu.akarnokd.rxjava3.bridge.RxJavaBridge

class ChangeSimViewModel(
    private val preferences: Preferences,
    private val selfServicePreferences: SelfServicePreferences,
    internal val identificationInteractor: IdentificationUseCase,
    private val changeSimInteractor: ChangeSimInteractor
) : BaseViewModel() {

    private val changeSimLiveData = MutableLiveData<ChangeSimEvent>()
    /**
     * Makes bind run once, so later calls neither log out again nor emit a second start event.
     */
    private var bindTriggered = false

    /**
     * Defaults to true. bind, checkOrderExist, checkIsIdentified and onOrderNotExist all branch on
     * it, so it must be set before bind.
     */
    var isAuthorized = true

    fun bind() {
        if (bindTriggered) return

        if (!isAuthorized) {
            preferences.logout()
            preferences.useBasicToken(false)

            selfServicePreferences.setSelfServiceCurrentOperation("TYPE_CHANGE_SIM_OR_IDENTIFICATION")
        } else {
            selfServicePreferences.setSelfServiceCurrentOperation("TYPE_CHANGE_SIM_OR_IDENTIFICATION_AUTHORIZED")
        }

        checkOrderExist()

        bindTriggered = true
    }

    fun changeSimLiveData(): MutableLiveData<ChangeSimEvent> = changeSimLiveData

    /**
     * The first matching branch wins. For example, an authorized user with an empty orderId but a
     * stored phone number still gets StartOrderStatus. An unauthorized user needs both a
     * self-service token and a self-service phone number, otherwise StartOrderCreation follows.
     */
    private fun checkOrderExist() {
        when {
            isAuthorized && selfServicePreferences.orderId.isNotEmpty() -> {
                event(ChangeSimEvent.StartOrderStatus)
            }
            isAuthorized && preferences.phoneNumber.isNotEmpty() -> {
                event(ChangeSimEvent.StartOrderStatus)
            }
            !isAuthorized &&  selfServicePreferences.isSelfServiceTokenExist && selfServicePreferences.getPhoneNumber().isNotEmpty() -> {
                event(ChangeSimEvent.StartOrderStatus)
            }
            else -> {
                event(ChangeSimEvent.StartOrderCreation)
            }
        }
    }

    fun checkIsChangeSimAvailable() {
        event(ChangeSimEvent.Progress(true))

        // With a self-service token the main phone number is used when set, otherwise the self-service one
        val phoneNumber = if (changeSimInteractor.selfServicePreferences.isSelfServiceTokenExist) {
            if (changeSimInteractor.preferences.phoneNumber.isNullOrEmpty()) {
                changeSimInteractor.selfServicePreferences.getPhoneNumber()
            } else {
                changeSimInteractor.preferences.phoneNumber
            }
        } else {
            changeSimInteractor.preferences.phoneNumber
        }

        // Progress(false) is sent before either outcome. A result whose actions are null or empty
        // is not shown and falls through to the identification check.
        disposable.add(RxJavaBridge.toV3Disposable(changeSimInteractor.changeSimRepository.checkChangeSimAvailable(phoneNumber).subscribe({
            event(ChangeSimEvent.Progress(false))
            if (!it.actions.isNullOrEmpty()) {
                event(ChangeSimEvent.Result(it))
            } else {
                checkIsIdentified()
            }
        }, {
            event(ChangeSimEvent.Progress(false))
            event(ChangeSimEvent.ErrorCheckingChangeSimAvailable)
        })))
    }

    fun checkIsIdentified() {
        println("ololo checkIsIdentified")
        val settings = preferences.settings

        // The cached profile flag decides directly for authorized users. Only an unauthorized
        // user, or a null flag, reaches the remote check below.
        if (isAuthorized && settings?.userProfile?.identified == true) {
            event(ChangeSimEvent.StartVerificationFace)
            return
        }

        if (isAuthorized && settings?.userProfile?.identified == false) {
            event(ChangeSimEvent.StartIdentification(isAuthorized))
            return
        }

        event(ChangeSimEvent.Progress(true))

        disposable.add(RxJavaBridge.toV3Disposable(identificationInteractor.check().subscribe({
            // Set on the use case after each successful check, before the follow-up event is
            // emitted.
            identificationInteractor.eventName = "SIM_CHANGE"

            event(ChangeSimEvent.Progress(false))
            if (it) {
                event(ChangeSimEvent.StartVerificationFace)
            } else {
                event(ChangeSimEvent.StartIdentification(isAuthorized))
            }
        }, {
            event(ChangeSimEvent.Progress(false))
            event(ChangeSimEvent.ErrorCheckingIdentification)
        })))
    }

    /**
     * Null events are dropped. This uses setValue, which LiveData allows only on the main thread,
     * and that includes the calls from the subscription callbacks above.
     */
    fun event(event: ChangeSimEvent?) {
        if (event == null) return
        changeSimLiveData.value = event
    }

    /**
     * Authorized users skip the availability check and go straight to identification.
     */
    fun onOrderNotExist() {
        if (isAuthorized) {
            checkIsIdentified()
        } else {
            checkIsChangeSimAvailable()
        }
    }

    /**
     * Clears the self-service tokens and blanks the stored self-service phone number together.
     */
    fun removeAlternativeToken() {
        with(changeSimInteractor.selfServicePreferences) {
            clearSelfServiceTokens()
            setPhoneNumber("")
        }
    }

}
