/*
 * Drives the data-transfer screen. init reads the dashboard's dataTransfer block from preferences.
 * It either posts an empty state or posts the available text and seekbar range, and it stores step
 * size, available size and bonus factor. checkNumber validates a receiver through the interactor
 * and remembers it on success. updateCurrent recomputes all texts for a seekbar position.
 * transferBalance opens the order dialog only after both a receiver and a non-zero step exist.
 * Call init before updateCurrent, since the sizes stay 0.0 until then.
 */
package my.beeline.hub.ui.balance_transfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.interactors.DataTransferInteractor
import my.beeline.hub.navigation.DialogsScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.network.BaseErrorHandler
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.utils.toGB

class BalanceTransferViewModel(
    val router: Router,
    val dataTransferInteractor: DataTransferInteractor,
    private val preferences: Preferences,
    private val baseErrorHandler: BaseErrorHandler,
    private val analytics: AnalyticsReporter,
) : BaseViewModel() {

    /**
     * Number of transfer steps chosen on the seekbar; 0 means none, and it blocks transferBalance.
     */
    private var selectedStep = 0
    /**
     * Filled by init in the units returned by toGB; it stays 0.0 until then.
     */
    var stepSize = 0.0
    var availableSize = 0.0
    /**
     * Set to 1.0 by init when the server omits it; it is 0.0 only before init runs.
     */
    var bonusFactor: Double = 0.0
    var isBounsEnabled = false

    private val _updateAvailableToTransfer = MutableLiveData<Pair<String, String>>()
    val updateAvailableToTransfer: LiveData<Pair<String, String>> = _updateAvailableToTransfer

    private val _updateSeekbarMaxField = MutableLiveData<Int>()
    val updateSeekbarMaxField: LiveData<Int> = _updateSeekbarMaxField

    private val _checkNumberResource = MutableLiveData<Resource<Unit>>()
    val checkNumberResource: LiveData<Resource<Unit>> = _checkNumberResource

    private val _updateCurrentStepText = MutableLiveData<String>()
    val updateCurrentStepText: LiveData<String> = _updateCurrentStepText

    private val _updateRemainderText = MutableLiveData<String>()
    val updateRemainderText: LiveData<String> = _updateRemainderText

    private val _updateEmptyView = MutableLiveData<EmptyModel>()
    val updateEmptyView: LiveData<EmptyModel> = _updateEmptyView

    private val _checkReceiver = MutableLiveData<Unit>()
    val checkReceiver: LiveData<Unit> = _checkReceiver

    private val _updateBonus = MutableLiveData<String>()
    val updateBonus: LiveData<String> = _updateBonus

    private val _updateSentStepText = MutableLiveData<String>()
    val updateSentStepText: LiveData<String> = _updateSentStepText

    /**
     * Stays empty until a checkNumber call succeeds.
     */
    internal var receiverAccount = ""

    fun checkNumber(number: String) {
        viewModelScope.launch {
            try {
                // If this throws, receiverAccount keeps its earlier value, and the error is mapped
                // by baseErrorHandler into Resource.error.
                dataTransferInteractor.checkNumber(number)
                receiverAccount = number
                _checkNumberResource.postValue(Resource.success(Unit))
            } catch (exception: Exception) {
                _checkNumberResource.postValue(Resource.error(null, null, baseErrorHandler.handleError(exception)))
            }
        }
    }

    fun init() {

        val dashboard = preferences.dashboard

        val dataTransfer = dashboard?.dataTransfer

        // A missing flag counts as bonus disabled.
        isBounsEnabled = dataTransfer?.bonusEnabled ?: false

        // A null dashboard, null block or null flag all lead to the incorrect price plan state;
        // past this check, dataTransfer is smart-cast to non-null.
        if (dataTransfer?.available != true) {
            _updateEmptyView.postValue(EmptyModel.INCORRECT_PRICEPLAN)
            return
        }

        // A null flag counts as not enough balance.
        if (dataTransfer.dataBalanceEnough != true) {
            _updateEmptyView.postValue(EmptyModel.EMPTY)
            return
        }

        _updateAvailableToTransfer.postValue(dataTransferInteractor.getAvailableSize(dataTransfer))

        // The fields below are stored before maxSize is checked, so a zero maximum still posts the
        // available text and a max of 0 before switching to the empty state.
        val maxSize = dataTransferInteractor.getSeekBarMaxSteps(dataTransfer)

        _updateSeekbarMaxField.postValue(maxSize)

        stepSize = dataTransfer.transferStep?.toGB() ?: 0.0

        availableSize = dataTransfer.currentValue?.toGB() ?: 0.0

        bonusFactor = dataTransfer.bonusFactor ?: 1.0

        if (maxSize == 0) {
            _updateEmptyView.postValue(EmptyModel.EMPTY)
            return
        }
        // Posted only when every earlier check passed.
        _checkReceiver.postValue(Unit)
    }

    fun transferBalance() {
        // Both a validated receiver and a non-zero step are required; otherwise the call does
        // nothing.
        if (receiverAccount.isNotEmpty() && selectedStep != 0) {
            // The event is reported before navigation, only when the guard passes.
            analytics.reportEvent(Event("data_transfer_order_create"))
            router.navigateTo(
                DialogsScreen(
                    OrderDialogActivity.createDialogAction(
                        url = "https://app.example/createOrder",
                        "action" to "DATA_TRANSFER",
                        "transferStepsNumber" to selectedStep.toString(),
                        "receiverAccount" to receiverAccount
                    )
                )
            )
        }
    }

    fun updateCurrent(currentStep: Int) {
        // The step is stored first, so a later transferBalance uses the latest seekbar position.
        selectedStep = currentStep
        _updateCurrentStepText.postValue(
            dataTransferInteractor.getCurrentSelectedSize(
                stepSize,
                currentStep
            )
        )
        // With bonus enabled, the sent amount includes bonusFactor; otherwise it shows the same
        // text as the current step.
        if (isBounsEnabled) _updateSentStepText.postValue(
            dataTransferInteractor.getCurrentSelectedSize(
                stepSize,
                currentStep,
                bonusFactor
            )
        ) else _updateSentStepText.postValue(
            dataTransferInteractor.getCurrentSelectedSize(
                stepSize,
                currentStep
            )
        )
        _updateRemainderText.postValue(
            dataTransferInteractor.getRemainderSize(
                stepSize,
                availableSize,
                currentStep
            )
        )
        // When bonus is disabled, nothing is posted, so updateBonus keeps any earlier value.
        if (isBounsEnabled) _updateBonus.postValue(
            dataTransferInteractor.getBonusText(
                stepSize,
                bonusFactor,
                currentStep
            )
        )
    }

}
