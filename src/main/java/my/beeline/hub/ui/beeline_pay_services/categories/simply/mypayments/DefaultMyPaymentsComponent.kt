/*
 * Decompose component that passes every MyPaymentsComponent call and state read straight to a
 * MyPaymentsViewModel resolved from Koin. The view model lives in the component's instanceKeeper,
 * so the exposed flows and actions all act on that one retained instance.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.models.Payment
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DefaultMyPaymentsComponent(
    componentContext: ComponentContext,
) : MyPaymentsComponent, ComponentContext by componentContext,
    KoinComponent {
    /**
     * getOrCreate calls the Koin factory only when the keeper has no instance yet, and later
     * lookups reuse the stored one.
     */
    private val viewModel: MyPaymentsViewModel = instanceKeeper.getOrCreate { get<MyPaymentsViewModel>() }
    override val state: StateFlow<MyPaymentsComponent.State> get() = viewModel.state
    override val deleteError: StateFlow<Boolean> get() = viewModel.deleteError
    /**
     * The public name retryError is backed by the view model's repeatError flow.
     */
    override val retryError: StateFlow<Boolean> get() = viewModel.repeatError

    override fun repeatPayment(payment: Payment) {
        viewModel.repeatPayment(payment)
    }

    override fun refresh() {
        // Refresh reloads through loadElroVex; there is no separate payments reload.
        viewModel.loadElroVex()
    }

    override fun onDelete(payment: Payment) {
        viewModel.delete(payment)
    }

    override fun deleteErrorIsHandled() {
        viewModel.deleteErrorHandled()
    }

    override fun repeatErrorIsHandled() {
        viewModel.repeatErrorHandled()
    }
}
