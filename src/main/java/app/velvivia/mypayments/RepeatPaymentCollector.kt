/*
 * Acts on a RetryResult. A failure sets the view model's failureFlow to true. Otherwise a present
 * screen is navigated to, and a missing screen is ignored.
 */
package app.velvivia.mypayments

import app.ralbenex.mypayments.items.RetryResult
import kotlinx.coroutines.flow.FlowCollector
import navigation4.Screen

class RepeatPaymentCollector(private val viewModel: MyPaymentsViewModel) : FlowCollector<RetryResult> {

    override suspend fun emit(value: RetryResult) {
        if (value.isFailed) {
            viewModel.failureFlow.value = true
        } else {
            value.screen?.let { screen: Screen ->
                viewModel.navigator.navigate(
                    screen
                )
            } ?: Unit
        }
    }
}
