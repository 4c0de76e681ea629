/*
 * Exposes a stream of ShowcaseCategories: stateFlow is the writable end and state is a read-only
 * view of the same flow.
 */
package app.showcase.categories;

import app.showcase.model.ShowcaseCategories;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ShowcaseStoreHolder {
    public final MutableSharedFlow<ShowcaseCategories> stateFlow;
    public final Flow<ShowcaseCategories> state;

    public ShowcaseStoreHolder() {
        // Values emitted while nothing collects are dropped, so a collector that starts late never
        // sees them.
        MutableSharedFlow<ShowcaseCategories> sharedFlow = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.stateFlow = sharedFlow;
        this.state = kotlinx.coroutines.flow.FlowKt.asSharedFlow(sharedFlow);
    }
}
