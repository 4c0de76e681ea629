/*
 * Coroutine body that starts loading details for either an order or a case on a CardViewModel.
 * When orderId is set it moves the view model's state flow to Loading and launches
 * GetOrderDetailsAction; otherwise, when caseId is set, it does the same with
 * GetCaseDetailsAction; when both are null it does nothing. The fetch runs in the view model's own
 * scope, so this body returns Unit at once without suspending.
 */
package syritro.orders.details;

import androidx.lifecycle.ViewModelKt;

import app.syritro.order.OrderState;
import syritro.orders.ui.CardViewModel;
import syritro.orders.ui.GetCaseDetailsAction;
import syritro.orders.ui.GetOrderDetailsAction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "my.example.android.syritro.features.orders.ui.details.SyriTroOrderDetailsScreenKt$SyriTroOrderDetailsScreen$2$1$1", f = "SyriTroOrderDetailsScreen.kt", l = {}, m = "invokeSuspend")
public final class OrderDetailsEffectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Integer orderId;
    public final CardViewModel viewModel;
    public final Integer caseId;

    public OrderDetailsEffectCoroutine(Integer num, CardViewModel viewModel, Integer num2, Continuation<? super OrderDetailsEffectCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.orderId = num;
        this.viewModel = viewModel;
        this.caseId = num2;
    }

    @Override
    public final Continuation<Unit> create(Object p0, Continuation<?> continuation) {
        // Each launch gets a fresh instance holding the same ids and view model, bound to the new
        // continuation; p0 is not kept.
        return (Continuation<Unit>) (Continuation) new OrderDetailsEffectCoroutine(this.orderId, this.viewModel, this.caseId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Builds a fresh instance with create and runs its body at once with Unit as the resume
        // value.
        return ((OrderDetailsEffectCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this body was resumed with a failure result instead of a value.
        ResultKt.throwOnFailure(obj);
        CardViewModel viewModel = this.viewModel;
        MutableStateFlow stateFlow = viewModel.state;
        Integer num = this.orderId;
        // orderId takes precedence when both ids are set: orderId 5 with caseId 9 loads order 5
        // and never looks at case 9.
        if (num != null) {
            int intValue = num.intValue();
            // Switch to the loading state before requesting the details
            OrderState orderState;
            // Retries until compareAndSet succeeds, so a value another thread writes between
            // getValue and the swap cannot make the switch to Loading fail silently.
            do {
                orderState = (OrderState) stateFlow.getValue();
            } while (!stateFlow.compareAndSet(orderState, OrderState.Loading.INSTANCE));
            // The request runs in viewModelScope, so it is tied to the view model's lifetime
            // rather than to this coroutine, which returns without waiting for it.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GetOrderDetailsAction(viewModel, intValue, null));
        } else {
            Integer num2 = this.caseId;
            if (num2 != null) {
                int intValue2 = num2.intValue();
                OrderState orderState2;
                do {
                    orderState2 = (OrderState) stateFlow.getValue();
                } while (!stateFlow.compareAndSet(orderState2, OrderState.Loading.INSTANCE));
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GetCaseDetailsAction(viewModel, intValue2, null));
            }
        }
        return Unit.INSTANCE;
    }
}
