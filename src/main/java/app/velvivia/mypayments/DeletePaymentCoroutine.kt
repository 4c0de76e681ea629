package app.velvivia.mypayments

import androidx.lifecycle.asFlow
import elroVex.ui.FavoriteServiceItem

class DeletePaymentCoroutine(private val viewModel: MyPaymentsViewModel) {

    suspend operator fun invoke(paymentId: Long, payment: FavoriteServiceItem) {
        // The LiveData becomes a Flow, so each status it posts reaches the collector in order.
        viewModel.repository.deleteFavoriteService(paymentId).asFlow()
            .collect(DeleteResultCollector(viewModel = viewModel, payment = payment))
    }

}
