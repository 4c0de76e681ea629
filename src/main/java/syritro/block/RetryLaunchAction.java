/*
 * Click action that launches BlockedContentCoroutineOne on the captured scope with the
 * bottom-sheet state, then calls onDone.
 */
package syritro.block;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class RetryLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final Function0 onDone;
    public final bottomsheet.BottomSheetScaffoldState retryFlow;

    public RetryLaunchAction(CoroutineScope scope, Function0 onDone, bottomsheet.BottomSheetScaffoldState retryFlow) {
        this.scope = scope;
        this.onDone = onDone;
        this.retryFlow = retryFlow;
    }

    @Override
    public final Object invoke() {
        BlockedContentCoroutineOne coroutine = new BlockedContentCoroutineOne(this.retryFlow, null);
        CoroutineLauncher.launch(this.scope, null, null, coroutine, 3);
        // onDone is called right after launch returns, in the same call.
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
