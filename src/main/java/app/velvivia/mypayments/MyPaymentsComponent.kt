/*
 * Connects the screen contract to a MyPaymentsViewModel held in the component's instance keeper.
 * Each action is forwarded as a coroutine launched on the view model's scope, and the flags are
 * exposed as read-only views of the view model's mutable flows.
 */
package app.velvivia.mypayments

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.models.Payment
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class MyPaymentsComponent(componentContext: ComponentContext) : MyPaymentsActions, ComponentContext by componentContext,
    KoinComponent {
    /**
     * getOrCreate keyed by the class returns the retained instance when one exists, so Koin's
     * factory is called only on first creation.
     */
    private val viewModel = instanceKeeper.getOrCreate(MyPaymentsViewModel::class) { get<MyPaymentsViewModel>() }

    override val state = viewModel.state

    override fun deletePayment(payment: Payment) {
        // A payment with a null id is ignored without any loading or error state.
        payment.id?.let { id ->
            viewModel.scope.launch { DeletePaymentCoroutine(viewModel)(id, payment) }
        }
    }

    override fun updatePayment(payment: Payment) {
        with(viewModel) {
            // A missing id, service type or recipient makes the call return without launching
            // anything.
            val id = payment.id ?: return
            val serviceType = payment.serviceType ?: return
            val recipient = payment.recipient ?: return
            scope.launch { repeatPayment(id, serviceType, recipient) }
        }
    }

    override fun refresh() {
        viewModel.scope.launch { viewModel.loadElroVex() }
    }

    /**
     * Each read wraps the view model's mutable flag in a new read-only StateFlow.
     */
    override val successFlag: StateFlow<Boolean>
        get() = viewModel.successFlag.asStateFlow()

    override fun dismissSuccess() {
        viewModel.successFlag.value = false
    }

    override val failureFlag: StateFlow<Boolean>
        get() = viewModel.failureFlag.asStateFlow()

    override fun dismissFailure() {
        viewModel.failureFlag.value = false
    }
}
