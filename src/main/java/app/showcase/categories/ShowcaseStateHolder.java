/*
 * Exposes one untyped event stream: stateFlow is the writable end and state is a read-only view of
 * the same flow.
 */
package app.showcase.categories;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ShowcaseStateHolder {
    public final MutableSharedFlow stateFlow;
    public final Flow state;

    public ShowcaseStateHolder() {
        // With no replay and no extra buffer, emit suspends until current subscribers take the
        // value.
        MutableSharedFlow sharedFlow = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.stateFlow = sharedFlow;
        this.state = FlowKt.asSharedFlow(sharedFlow);
    }
}
