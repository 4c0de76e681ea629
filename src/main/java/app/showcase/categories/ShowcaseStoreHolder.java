package app.showcase.categories;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Same setup as ShowcaseStateHolder: a shared flow and its read-only view.
 */
public final class ShowcaseStoreHolder {
    public final MutableSharedFlow stateFlow;
    public final Flow state;

    public ShowcaseStoreHolder() {
        MutableSharedFlow sharedFlow = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.stateFlow = sharedFlow;
        this.state = kotlinx.coroutines.flow.FlowKt.asSharedFlow(sharedFlow);
    }
}
