/*
 * Deletes a saved payment through the view model's repository, turning the LiveData result into a
 * Flow and passing each emitted status to DeleteResultCollector.
 */
package app.velvivia.mypayments

import androidx.lifecycle.asFlow
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.models.Payment

class DeletePaymentCoroutine(private val viewModel: MyPaymentsViewModel) {

    suspend operator fun invoke(paymentId: Long, payment: Payment) {
        viewModel.repository.deleteFavoriteService(paymentId).asFlow()
            .collect(DeleteResultCollector(viewModel = viewModel, payment = payment))
    }

}
