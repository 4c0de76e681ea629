/*
 * Serves as a tab's click handler. invoke launches a coroutine in the stored scope that runs
 * pagerScrollCoroutine for the stored pager state and page. It returns at once and does not wait
 * for the scroll to finish.
 */
package app.dorleren.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.pager.PagerState;
import kotlin.Unit;

public final class LaunchActionHandler implements Function0 {
    public final CoroutineScope scope;
    public final PagerState pagerState;
    public final int page;

    public LaunchActionHandler(CoroutineScope coroutineScope, PagerState pagerState, int i) {
        this.scope = coroutineScope;
        this.pagerState = pagerState;
        this.page = i;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        PagerState pagerState = this.pagerState;
        int page = this.page;
        kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> coroutine =
                (scope, continuation) -> PagerScrollCoroutineKt.pagerScrollCoroutine(pagerState, page, continuation);
        // EmptyCoroutineContext leaves the scope's own context in use, and DEFAULT schedules the
        // coroutine right away. Repeated clicks each launch a separate coroutine.
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
        return Unit.INSTANCE;
    }
}
