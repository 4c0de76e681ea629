/*
 * Toggles the exchange between the CALLS and INTERNET types, has ExchangeBalanceHolder rebuild its
 * strategy, then reads that strategy to push BrariLiaState events for names, rate, available
 * balance and seekbar limits. Events travel through eventFlow, while numberFlow, seekbarMinFlow
 * and booleanFlow carry separate values. UpdateStepTextAction relies on sendEvent and currentStep
 * from this class.
 */
package balance.exchange

import androidx.lifecycle.viewModelScope
import my.beeline.hub.ui.common.base.BaseViewModel as BaseViewModel3
import app.options.ExchangeBalanceHolder
import my.beeline.hub.utils.Event
import kotlinx.coroutines.launch
import veldetia.StateFlowSource
import localization.Translator
import mathutil.toStateFlow
import navigation4.Router
import resourceflow.MutableResourceFlow

class BrariLiaViewModel (
    val router: Router,
    val exchangeManager: ExchangeBalanceHolder,
    val resources: Translator
): BaseViewModel3() {

    /**
     * Last chosen seekbar step, written by UpdateStepTextAction; nothing in this class reads it.
     */
    var currentStep = 0
    val internetExchangeType = "INTERNET"
    val callsExchangeType = "CALLS"
    var exchangeTypeText = ""

    val numberFlow = MutableResourceFlow<Int>()
    val numberFlowPublic: StateFlowSource<Int> = numberFlow.toStateFlow()

    val eventFlow = MutableResourceFlow<BrariLiaState>()
    val eventFlowPublic: StateFlowSource<BrariLiaState> = eventFlow.toStateFlow()
    val seekbarMinFlow = MutableResourceFlow<Event<Int>>()
    val booleanFlow = MutableResourceFlow<Event<Boolean>>()

    /**
     * updateStrategy must run after the type flips, because every later read of exchangeStrategy
     * expects the strategy for the new type.
     */
    fun swapExchangeType() {
        exchangeManager.exchangeType = if(exchangeManager.exchangeType == ExchangeBalanceHolder.ExchangeType.CALLS) {
            ExchangeBalanceHolder.ExchangeType.INTERNET
        } else {
            ExchangeBalanceHolder.ExchangeType.CALLS
        }
        exchangeManager.updateStrategy()
        viewModelScope.launch {
            sendEvent(BrariLiaState.BalanceName(exchangeManager.exchangeStrategy.balanceName))
            sendEvent(BrariLiaState.NextBalanceName(exchangeManager.exchangeStrategy.nextBalanceName))
            // Re-emits the current number raised by 180, so 20 becomes 200.
            val value = numberFlow.first()
            numberFlow.emit(value + 180)
        }
        sendEvent(
            BrariLiaState.ExchangeRateEquationUi(
                ExchangeEqualsInfo(
                    format = resources.translate("exchange_equals"),
                    leftValue = exchangeManager.exchangeStrategy.leftValue,
                    rightValue = exchangeManager.exchangeStrategy.rightValue
                )
            )
        )
        sendEvent(
            BrariLiaState.AvailableBalance(
                WorkTagDao(
                    text = exchangeManager.exchangeStrategy.availableText,
                    value = exchangeManager.exchangeStrategy.availableAmount,
                    description = exchangeManager.exchangeStrategy.availableDescription
                )
            )
        )
        // Picks the label of the other type: swapping to CALLS gives "INTERNET", and swapping to
        // INTERNET gives "CALLS".
        exchangeTypeText = if(exchangeManager.exchangeType == ExchangeBalanceHolder.ExchangeType.CALLS)
            internetExchangeType
        else
            callsExchangeType
        // Step 0 hides the circle, sends true and sets a seekbar minimum of 0; a positive step
        // such as 3 shows the circle, sends false, and sets maximum 3 with minimum 1.
        val step = exchangeManager.exchangeStrategy.currentStep
        viewModelScope.launch {
            if(step == 0) {
                sendEvent(BrariLiaState.CircleVisibility(false))
                booleanFlow.emit(Event(true))
            } else {
                sendEvent(BrariLiaState.CircleVisibility(true))
                booleanFlow.emit(Event(false))
            }
            sendEvent(BrariLiaState.SeekbarMax(step))
            if(step > 0) {
                sendEvent(BrariLiaState.SeekbarMax(step))
                seekbarMinFlow.emit(Event(1))
            } else {
                sendEvent(BrariLiaState.SeekbarMax(step))
                seekbarMinFlow.emit(Event(0))
            }
        }
    }


    /**
     * Callers never suspend, because each call launches its own coroutine, so the order of
     * emissions depends on the scope's dispatcher.
     */
    fun sendEvent(event: BrariLiaState) {
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

}
