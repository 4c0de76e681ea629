/*
 * Runs the balance exchange screen by turning interactor data into UI events sent through channels
 * that the view collects as flows. init picks the starting exchange type from a string and then
 * calls changeExchangeFields. That method calls switchExchangeType, sets the exchange target and
 * pushes the rate, balances, seekbar limits and first step. As the seekbar moves, updateStepText
 * stores the step and emits text computed for it. onExchangeBtnClicked opens the order dialog with
 * the stored step count and target, so it depends on both earlier calls.
 */
package my.beeline.hub.balance_exchange

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import my.beeline.hub.interactors.exchange.ExchangeInteractor
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.DialogsScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.utils.Event
import timber.log.Timber

class BrariLiaViewModel(
    private val router: Router,
    private val exchangeInteractor: ExchangeInteractor,
    private val localizationManager: LocalizationManager
) : BaseViewModel() {

    /**
     * Last step passed to updateStepText; it stays 0 until the first call and is sent as
     * numberOfExchangeSteps.
     */
    var steps = 0
    private val INTERNET = "INTERNET"
    private val CALLS = "CALLS"
    var exchangeTarget = ""
    /**
     * Channels created without a capacity are rendezvous channels, so each send suspends in
     * viewModelScope until a collector receives it.
     */
    private val nextAngleChannel = Channel<Int>()
    var nextAngleField: Flow<Int> = nextAngleChannel.receiveAsFlow()
    private val eventChannel = Channel<BrariLiaEvent>()
    var eventFlow: Flow<BrariLiaEvent> = eventChannel.receiveAsFlow()

    private val seekbarStepChannel = Channel<Event<Int>>()
    val updateSeekbarStep: Flow<Event<Int>>
        get() = seekbarStepChannel.receiveAsFlow()

    private val errorChannel = Channel<Event<Boolean>>()
    val showError: Flow<Event<Boolean>>
        get() = errorChannel.receiveAsFlow()


    /**
     * Null events are dropped, and each event is sent from its own coroutine so callers never wait
     * for a collector.
     */
    fun sendEvent(event: BrariLiaEvent?) {
        viewModelScope.launch {
            event?.let {
                eventChannel.send(event)
            }
        }
    }

    fun changeExchangeFields() {
        // The type is read after the switch, so every value below reflects the new type.
        exchangeInteractor.switchExchangeType()
        val type = exchangeInteractor.exchangeType
        viewModelScope.launch {
            // The value 180 is sent on every call, not a running total.
            nextAngleChannel.send(180)
        }
        sendEvent(
            BrariLiaEvent.ExchangeRateEquationUi(
                ExchangeRateEquationUiModel(
                    localizationManager.getString("exchange_equals"),
                    exchangeInteractor.getExchangeRateFrom(),
                    exchangeInteractor.getExchangeRateTo()
                )
            )
        )
        sendEvent(
            BrariLiaEvent.AvailableBalance(
                AvailableBalanceUiModel(
                    exchangeInteractor.getAvailableFormat(),
                    exchangeInteractor.getExchangeableBalance(),
                    exchangeInteractor.getCurrentBalance()
                )
            )
        )
        // The target is the opposite of the current type: CALLS gives "INTERNET", and any other
        // type gives "CALLS".
        exchangeTarget = if (type == ExchangeInteractor.ExchangeType.CALLS) INTERNET else CALLS
        val max = exchangeInteractor.getMaxSteps()
        viewModelScope.launch {
            // For example, max 0 hides the circle, raises the error and starts the seekbar at step
            // 0. A max of 5 shows the circle, clears the error and starts at step 1. A negative
            // max shows the circle but also starts at step 0.
            if (max == 0) {
                sendEvent(BrariLiaEvent.CircleVisiblity(false))
                errorChannel.send(Event(true))
            } else {
                sendEvent(BrariLiaEvent.CircleVisiblity(true))
                errorChannel.send(Event(false))
            }
            sendEvent(BrariLiaEvent.SeekbarMax(max))
            if (max > 0) {
                sendEvent(BrariLiaEvent.SeekbarMax(max))
                seekbarStepChannel.send(Event(1))
            } else {
                sendEvent(BrariLiaEvent.SeekbarMax(max))
                seekbarStepChannel.send(Event(0))
            }

        }
    }

    fun getExchangeType() = exchangeInteractor.exchangeType

    fun init(balanceType: String?) {
        try {
            // Only the exact string "internet" selects CALLS, while null or any other value
            // selects INTERNET.
            if (balanceType != null && balanceType == "internet")
                exchangeInteractor.initExchangeType(ExchangeInteractor.ExchangeType.CALLS) else exchangeInteractor.initExchangeType(
                ExchangeInteractor.ExchangeType.INTERNET
            )
        } catch (e: Exception) {
            // The router exits on failure, and changeExchangeFields below still runs in both
            // cases.
            router.exit()
        }
        changeExchangeFields()
    }

    fun onExchangeBtnClicked() {
        val screen = DialogsScreen(
            OrderDialogActivity.createDialogAction(
                "https://orders.example/createOrder",
                "action" to "EXCHANGE",
                "numberOfExchangeSteps" to steps.toString(),
                "exchangeTarget" to exchangeTarget
            )
        )
        router.navigateTo(screen)
    }

    /**
     * The step is stored before any interactor call, so it is kept even if one of the calls
     * throws.
     */
    fun updateStepText(step: Int) {
        viewModelScope.launch {
            try {
                run {
                    steps = step
                    sendEvent(
                        BrariLiaEvent.SeekbarTextUi(
                            SeekBarTextUiModel(
                                exchangeInteractor.getCurrentUnit(),
                                exchangeInteractor.getBalanceTo(step)
                            )
                        )
                    )
                    sendEvent(
                        BrariLiaEvent.ButtonTextUi(
                            ButtonTextUiModel(
                                localizationManager.getString("exchange_button_text"),
                                exchangeInteractor.getBalanceFrom(step),
                                exchangeInteractor.getBalanceTo(step)
                            )
                        )
                    )
                    sendEvent(
                        BrariLiaEvent.BalanceCount(exchangeInteractor.getRemainder(step))
                    )
                }
            } catch (e: Exception) {
                // Interactor failures are only logged, and any events already sent in this pass
                // stay sent.
                Timber.e("Oops, exception: $e")
            }
        }
    }


}
