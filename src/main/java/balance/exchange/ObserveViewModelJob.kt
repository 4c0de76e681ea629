/*
 * Collects the view model's boolean flow and switches the fragment between its content and error
 * layouts for each value. A true value shows an error whose title and message are translated for
 * the current exchange type, then logs an analytics event. A false value shows the content again.
 * invokeSuspend stays suspended inside collect until the flow completes.
 */
package balance.exchange

import android.view.View
import app.flow.toFlow
import app.options.ExchangeOptions.ExchangeType

internal class ObserveViewModelJob(private val fragment: BrariLiaFragment) {

    suspend fun invokeSuspend() {
        fragment.viewModel.booleanFlow.toFlow().collect { event ->
            val hasError: Boolean = event.value
            if (hasError) {
                val exchangeType = fragment.viewModel.exchangeManager.getExchangeType()
                val title: String
                val message: String
                // CALLS gets call wording; every other exchange type gets internet wording.
                if (exchangeType == ExchangeType.CALLS) {
                    title = fragment.strings.value.translate("exchange_balance_error_calls")
                    message = fragment.strings.value.translate("exchange_balance_error_calls_message")
                } else {
                    title = fragment.strings.value.translate("exchange_balance_error_internet")
                    message = fragment.strings.value.translate("exchange_balance_error_internet_message")
                }

                val binding = fragment.binding
                binding.errorTitle.text = title
                binding.errorMessage.text = message
                binding.contentLayout.visibility = View.GONE
                binding.errorLayout.visibility = View.VISIBLE

                val analytics = fragment.analytics.value
                // The exchange type is read again, and this mapping keys on INTERNET instead.
                // INTERNET logs "gb_to_min", and every other type, CALLS included, logs
                // "min_to_gb".
                val type = when (fragment.viewModel.exchangeManager.getExchangeType()) {
                    ExchangeType.INTERNET -> "gb_to_min"
                    else -> "min_to_gb"
                }
                // The logged text is the translated message, so it follows the user's language.
                analytics.logEvent(
                    "exchange_switch_error",
                    mapOf(
                        "type" to type,
                        "text" to message
                    )
                )
            } else {
                val binding = fragment.binding
                binding.contentLayout.visibility = View.VISIBLE
                binding.errorLayout.visibility = View.GONE
            }
        }
    }
}
