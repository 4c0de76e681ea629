package player;

import kotlinx.coroutines.flow.StateFlowKt;

import subscriber.source.ServiceInterfaceM;

/**
 * Holds no state; the constructor creates a flow and drops it.
 */
public final class PlayerStateHolder implements ServiceInterfaceM {

    public PlayerStateHolder() {
        // The created flow is not kept.
        StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }
}
