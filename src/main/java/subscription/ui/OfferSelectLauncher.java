package subscription.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Click handler for one offer chip; scrolls the list to its index without blocking the click.
 */
public final class OfferSelectLauncher implements Function0 {
    public final CoroutineScope $scope;
    public final p0.b_2 $listState;
    public final int $index;

    public OfferSelectLauncher(CoroutineScope coroutineScope, p0.b_2 listState, int i) {
        this.$scope = coroutineScope;
        this.$listState = listState;
        this.$index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The scroll runs in a new coroutine in the captured scope, so it is cancelled if that
        // scope is cancelled.
        BuildersKt.launch$default(this.$scope, null, null, new PagerScrollEffect(this.$listState, this.$index, null), 3, null);
        return Unit.INSTANCE;
    }
}
