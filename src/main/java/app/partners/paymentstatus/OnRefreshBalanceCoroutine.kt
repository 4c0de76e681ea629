/*
 * Reloads the payment options for the last partner order and writes the outcome into the view
 * model's mutable state. It first marks the balance as refreshing and drops any old error. It then
 * queries the repository with the stored order id, the partner code and the bonus preference.
 */
package app.partners.paymentstatus

import app.money.Failure
import app.money.Success
import kotlinx.coroutines.flow.update

internal class OnRefreshBalanceCoroutine(
    private val viewModel: PartnerPaymentViewModel
) {
    suspend fun invoke() {
        val state = viewModel.mutableState

        state.update { current ->
            current.copy(
                paymentInfoState = current.paymentInfoState.copy(
                    error = null,
                    isBalanceRefreshing = true
                )
            )
        }

        val orderId = viewModel.lastPartnerOrderId
        val partnerCode = viewModel.lastPartnerCode

        val usesBonuses: Boolean = viewModel.preferences.usesBonuses()

        val result = viewModel.paymentRepository.getPaymentOptions(
            partnercode = partnerCode,
            orderid = orderId,
            isusebonus = usesBonuses
        )

        if (result is Success) {
            val info = result.value

            // The balance is recomputed inside update from the current useBonusState, so it
            // matches the state being replaced even if that state changed during the request.
            state.update { current2 ->
                val newBalanceState = viewModel.computeBalance(
                    useBonusState = current2.useBonusState,
                    paymentInfo = info
                )
                current2.copy(
                    paymentInfoState = current2.paymentInfoState.copy(
                        data = info,
                        isBalanceRefreshing = false
                    ),
                    balanceState = newBalanceState
                )
            }
        }

        // On Failure the previous data is kept, and only the message is stored as the error.
        if (result is Failure) {
            state.update { current3 ->
                val newPaymentInfoState = current3.paymentInfoState.copy(
                    isBalanceRefreshing = false,
                    error = result.message
                )
                current3.copy(
                    paymentInfoState = newPaymentInfoState
                )
            }
        }

        // Each outcome, including a result of any other type, clears isBalanceRefreshing, so no
        // path that returns a result leaves the flag set.
        if (result !is Success && result !is Failure) {
            state.update { current4 ->
                current4.copy(
                    paymentInfoState = current4.paymentInfoState.copy(
                        isBalanceRefreshing = false
                    )
                )
            }
        }
    }
}
