/*
 * ProfileProvider whose getProfile returns the same read-only view on every call. That view is of
 * a shared flow created with no replay, no buffer and SUSPEND on overflow.
 */
package app.player;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import subscriber.source.ProfileProvider;

public final class SharedScopeHolder implements ProfileProvider {
    public final SharedFlow scope = FlowKt.asSharedFlow(SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND));

    @Override
    public final SharedFlow getProfile() {
        return this.scope;
    }
}
