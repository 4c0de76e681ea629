/*
 * Zero-argument callback that, each time it is invoked, starts a new OrderIdsSubmitCoroutine in
 * the captured coroutine scope. The view model, mutable state, event callback, UI model and
 * completion callback are handed unchanged to that coroutine, which does the actual work.
 */
package syritro.orders.details;

import androidx.compose.runtime.MutableState;

import app.syritro.order.OrderUIModel;
import syritro.orders.ui.CardViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchEffectAction implements Function0 {
    public final CoroutineScope scope;
    public final CardViewModel viewModel;
    public final MutableState state;
    public final Function1 onEvent;
    public final OrderUIModel effects;
    public final Function0 onDone;

    public LaunchEffectAction(CoroutineScope coroutineScope, CardViewModel viewModel, MutableState mutableState, Function1 function1, OrderUIModel orderUIModel, Function0 onDone) {
        this.scope = coroutineScope;
        this.viewModel = viewModel;
        this.state = mutableState;
        this.onEvent = function1;
        this.effects = orderUIModel;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        CardViewModel viewModel = this.viewModel;
        MutableState mutableState = this.state;
        Function1 function1 = this.onEvent;
        OrderUIModel effects = this.effects;
        Function0 function0 = this.onDone;
        SyriTroOrderDetailsScreenKt.OrderIdsSubmitCoroutine kCoroutine = new SyriTroOrderDetailsScreenKt.OrderIdsSubmitCoroutine(viewModel, mutableState, function1, effects, function0, null);
        // Launching with an empty context and default start schedules the coroutine and returns
        // without waiting for it, so invoke finishes independently of the coroutine's outcome, and
        // cancelling the scope cancels the coroutine.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, kCoroutine);
        return Unit.INSTANCE;
    }
}
