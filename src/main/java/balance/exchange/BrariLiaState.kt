/*
 * Names, as a closed set, the nine kinds of update the balance exchange screen can receive, each
 * carrying one value: a seekbar maximum, counts, rate equation, seekbar and button text, available
 * balance, current and next balance names and a circle's visibility.
 */
package balance.exchange

import app.options.BalanceCountModel
import my.beeline.hub.balance_exchange.SeekBarTextUiModel

sealed class BrariLiaState {
    data class SeekbarMax(val max: Int) : BrariLiaState()
    data class BalanceCount(val counts: BalanceCountModel) : BrariLiaState()
    data class ExchangeRateEquationUi(val exchangeRateEquationUiModel: ExchangeEqualsInfo) :
        BrariLiaState()

    data class SeekbarTextUi(val seekBarTextUiModel: SeekBarTextUiModel) : BrariLiaState()
    data class ButtonTextUi(val buttonTextUiModel: ExchangeButtonState) : BrariLiaState()
    /**
     * The carried value is built with the WorkTagDao constructor that holds a format string and
     * two balance counts.
     */
    data class AvailableBalance(val availableBalanceUiModel: WorkTagDao) : BrariLiaState()
    data class BalanceName(val balanceName: String) : BrariLiaState()
    data class NextBalanceName(val nextBalanceName: String) : BrariLiaState()
    data class CircleVisiblity(val isCircleVisible: Boolean) : BrariLiaState()
}
