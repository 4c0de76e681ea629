/*
 * Suspend lambda that, when run, reads the current function from the $onSelected state and calls
 * it with the captured $segmentCount. It never actually suspends.
 */
package balance.exchange.ui;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "my.beeline.hub.feature.brarilia.ui.content.exchange.composable.CircularGigabyteSelectorKt$CircularGigabyteSelector$3$4$1", f = "CircularGigabyteSelector.kt", l = {}, m = "invokeSuspend")
public final class GigabyteSelectorEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $segmentCount;
    public final MutableState $onSelected;

    public GigabyteSelectorEffect(int $segmentCount, MutableState $onSelected, Continuation $completion) {
        super(2, $completion);
        this.$segmentCount = $segmentCount;
        this.$onSelected = $onSelected;
    }

    @Override
    public final Continuation<Unit> create(Object p1, Continuation<?> continuation) {
        // Builds a fresh instance with the same captured values, so each run starts from a clean
        // state machine.
        return (Continuation<Unit>) (Continuation) new GigabyteSelectorEffect(this.$segmentCount, this.$onSelected, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creation and execution happen together here: the scope argument is only cast, and
        // invokeSuspend then runs with Unit as its initial result.
        return ((GigabyteSelectorEffect) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the result is rethrown before the callback runs. The state is read
        // at run time, not at construction, so a callback swapped in between is the one that gets
        // called.
        ResultKt.throwOnFailure($result);
        ((Function1) this.$onSelected.getValue()).invoke(new Integer(this.$segmentCount));
        return Unit.INSTANCE;
    }
}
