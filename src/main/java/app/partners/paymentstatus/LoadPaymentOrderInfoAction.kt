/*
 * Loads the payment options of one partner order into the shared view model state. It first marks
 * the payment info as loading and drops any old error. It then queries the repository with a
 * notification flag read from preferences. Finally it writes either the data with a fresh bonus
 * split or the failure message, and loading is switched off on each outcome.
 */
package app.partners.paymentstatus

import app.money.Failure
import app.money.Success
import kotlinx.coroutines.flow.update

internal class LoadPaymentOrderInfoAction(
    private val viewModel: PartnerPaymentViewModel,
    private val partnerCode: String,
    private val partnerOrderId: String
) {

    suspend operator fun invoke() {
        viewModel.mutableState.update {
            it.copy(
                paymentInfoState = it.paymentInfoState.copy(
                    isLoading = true,
                    error = null
                )
            )
        }

        val repository = viewModel.paymentRepository
        // The cast throws if the stored preference is not a Boolean.
        val showNotifications = viewModel.preferences.loadNotifications() as Boolean
        val result = repository.getPaymentOptions(
            partnerCode,
            partnerOrderId,
            showNotifications
        )
        when (result) {
            is Success -> {
                val data = result.value

                viewModel.mutableState.update {
                    it.copy(
                        paymentInfoState = it.paymentInfoState.copy(
                            isLoading = false,
                            data = data
                        ),
                        usedBonusState = viewModel.computeBalance(
                            balance = it.useBonusState,
                            paymentInfo = data
                        )
                    )
                }
            }
            else -> Unit
        }

        when (result) {
            is Failure -> {
                viewModel.mutableState.update {
                    it.copy(
                        paymentInfoState = it.paymentInfoState.copy(
                            isLoading = false,
                            error = result.message
                        )
                    )
                }
            }
            else -> if (result !is Success) {
                viewModel.mutableState.update {
                    it.copy(
                        paymentInfoState = it.paymentInfoState.copy(
                            isLoading = false
                        )
                    )
                }
            }
        }
    }

}
