/*
 * Tab click handler that starts a coroutine in the captured scope to move the pager to a fixed
 * page index. It returns at once and does not wait for the scroll.
 */
package settings.content;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.foundation.pager.PagerState;

public final class SelectTabAction implements Function0 {
    public final int $i;
    public final PagerState $pagerState;
    public final CoroutineScope $scope;

    public SelectTabAction(CoroutineScope $scope, PagerState $pagerState, int $i) {
        this.$scope = $scope;
        this.$pagerState = $pagerState;
        // The page index this tab moves the pager to.
        this.$i = $i;
    }

    @Override
    public final Object invoke() {
        // The null third argument is passed to ScrollToIndexLambda as is.
        ScrollToIndexLambda scrollToIndex = new ScrollToIndexLambda(this.$pagerState, this.$i, null);
        // Launches with an empty extra context and default start, so the coroutine keeps the
        // scope's own context and is scheduled right away.
        BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, scrollToIndex);
        return Unit.INSTANCE;
    }
}
