/*
 * Click action that starts a RoamingScrollCoroutine in the captured CoroutineScope for a given
 * list state and index. It returns at once, without waiting for that coroutine to finish.
 */
package roaming.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchCountryAction implements Function0<Unit> {

    public final CoroutineScope $coroutineScope;

    public final LazyListState $listState;

    /**
     * Target item index. RoamingListContentLambda passes each tab's position, so tab 0 targets
     * index 0 and tab 1 targets index 1.
     */
    public final int $index;

    public LaunchCountryAction(CoroutineScope coroutineScope, LazyListState lazyListState, int i) {
        this.$coroutineScope = coroutineScope;
        this.$listState = lazyListState;
        this.$index = i;
    }

    public final Unit invoke() {
        // The Job returned by launch is not kept, so a second click starts another coroutine
        // instead of cancelling the first one.
        BuildersKt.launch(this.$coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RoamingScrollCoroutine(this.$listState, this.$index));
        return Unit.INSTANCE;
    }
}
