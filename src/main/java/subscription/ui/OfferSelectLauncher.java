/*
 * Click handler that starts a coroutine in the captured scope. The coroutine runs a
 * PagerScrollEffect built from the captured pager state and tab index, and the handler returns at
 * once.
 */
package subscription.ui;

import androidx.compose.foundation.pager.PagerState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class OfferSelectLauncher implements Function0 {
    public final CoroutineScope $scope;
    public final PagerState $listState;
    public final int $index;

    public OfferSelectLauncher(CoroutineScope coroutineScope, PagerState listState, int i) {
        this.$scope = coroutineScope;
        this.$listState = listState;
        this.$index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each click launches a separate coroutine without waiting for it; if the scope is already
        // cancelled, the effect never starts.
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PagerScrollEffect(this.$listState, this.$index).invoke(scope, continuation));
        return Unit.INSTANCE;
    }
}
