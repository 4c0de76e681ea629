/*
 * Updates the seekbar label, button text and balance count for a chosen step, reading each value
 * from the holder's current strategy and sending them through the view model's sendEvent.
 */
package balance.exchange

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import seekbar.SeekbarLabelModel

class UpdateStepTextAction(
    private val viewModel: BrariLiaViewModel,
    private val step: Int
) {
    fun execute() {
        try {
            viewModel.viewModelScope.launch {
                // Stores the step before sending, so currentStep matches the labels about to
                // appear.
                viewModel.currentStep = step
                val balanceText = viewModel.exchangeManager.exchangeStrategy.balanceText
                val balanceCount = viewModel.exchangeManager.exchangeStrategy.balanceCount(step)
                viewModel.sendEvent(
                    BrariLiaState.SeekbarTextUi(
                        SeekbarLabelModel().apply {
                            text = balanceText
                            count = balanceCount
                        }
                    )
                )
                // toAmount uses the same balanceCount(step) as the seekbar label, so the button
                // and the label show one figure.
                viewModel.sendEvent(
                    BrariLiaState.ButtonTextUi(
                        ExchangeButtonState(
                            format = viewModel.resources.translate("exchange_button_text"),
                            fromAmount = viewModel.exchangeManager.exchangeStrategy.leftCount(step),
                            toAmount = viewModel.exchangeManager.exchangeStrategy.balanceCount(step)
                        )
                    )
                )
                // The seekbar position comes from seekbarCount(step), which is separate from the
                // displayed count.
                viewModel.sendEvent(
                    BrariLiaState.BalanceCount(
                        viewModel.exchangeManager.exchangeStrategy.seekbarCount(step)
                    )
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
