/*
 * Works on a single compose state: mode 0 returns its current string, and any other mode flips its
 * Boolean value.
 */
package app.callbacks2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateValueAction implements Function0 {
    public final int mode;
    public final MutableState state;

    public StateValueAction(MutableState mutableState, int i) {
        this.mode = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return (String) this.state.getValue();
            default:
                MutableState mutableDpState = this.state;
                // Each call reads the state and writes the opposite, so the value alternates
                // between calls. A null value throws when it is unboxed.
                mutableDpState.setValue(!((Boolean) mutableDpState.getValue()).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
