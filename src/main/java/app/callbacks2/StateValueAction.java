package app.callbacks2;

import kotlin.Unit;
import app.di.function.Function0;

public final class StateValueAction implements Function0 {
    public final int mode;
    public final androidx.compose.runtime.h0_2 state;

    public StateValueAction(androidx.compose.runtime.h0_2 mutableState, int i) {
        this.mode = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Mode 0 reads the string state; any other mode toggles a Boolean state. Calling the
        // toggle on a null or non-Boolean value fails.
        switch (this.mode) {
            case 0:
                return (String) this.state.getValue();
            default:
                androidx.compose.runtime.h0_2 mutableDpState = this.state;
                mutableDpState.setValue(!((Boolean) mutableDpState.getValue()).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
