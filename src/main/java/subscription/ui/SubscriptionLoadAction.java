/*
 * When invoked, launches a SubscriptionSyncEffect in the given coroutine scope with the sheet
 * state and the model, then returns Unit right away without waiting for the coroutine.
 */
package subscription.ui;

import kotlin.jvm.functions.Function0;
import app.popup.ModalSheetState;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import purchase.OrderViewModel;

public final class SubscriptionLoadAction implements Function0 {
    public final CoroutineScope $scope;

    public final ModalSheetState $onDone;

    public final OrderViewModel $model;

    public SubscriptionLoadAction(ModalSheetState modalSheetState, CoroutineScope coroutineScope, OrderViewModel orderViewModel) {
        this.$scope = coroutineScope;
        this.$onDone = modalSheetState;
        this.$model = orderViewModel;
    }

    @Override
    public final Object invoke() {
        SubscriptionSyncEffect effect = new SubscriptionSyncEffect(this.$onDone, this.$model, null);
        // EmptyCoroutineContext adds nothing to the scope's own context, and
        // CoroutineStart.DEFAULT schedules the coroutine at once. Because it runs in the scope,
        // cancelling the scope cancels it.
        BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, effect);
        return Unit.INSTANCE;
    }
}
