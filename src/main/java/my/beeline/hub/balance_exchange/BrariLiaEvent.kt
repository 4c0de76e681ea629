/*
 * Defines a closed set of event types, each a data class wrapping one value: a flag, an integer
 * maximum, a count model, a name string or a UI model.
 */
package my.beeline.hub.balance_exchange

import my.beeline.hub.interactors.exchange.BalanceCountModel

/**
 * Because the class is sealed, a when over these events can be checked as exhaustive, so adding a
 * subtype flags each such when that lacks a branch.
 */
sealed class BrariLiaEvent {
    data class CircleVisiblity(val isCircleVisible: Boolean) : BrariLiaEvent()
    data class SeekbarMax(val max: Int) : BrariLiaEvent()
    data class BalanceCount(val counts: BalanceCountModel) : BrariLiaEvent()
    data class BalanceName(val balanceName: String) : BrariLiaEvent()
    data class NextBalanceName(val nextBalanceName: String) : BrariLiaEvent()
    data class SeekbarTextUi(val seekBarTextUiModel: SeekBarTextUiModel) : BrariLiaEvent()
    data class AvailableBalance(val availableBalanceUiModel: AvailableBalanceUiModel) : BrariLiaEvent()
    data class ButtonTextUi(val buttonTextUiModel: ButtonTextUiModel) : BrariLiaEvent()
    data class ExchangeRateEquationUi(val exchangeRateEquationUiModel: ExchangeRateEquationUiModel) : BrariLiaEvent()
}
