package app.compose.back;

import activityresult.ResultCallback;

import androidx.compose.runtime.h0_2;

import app.di.function.Function1;

public final class StateResultCallback implements ResultCallback {
    public final h0_2 state;

    public StateResultCallback(h0_2 state) {
        this.state = state;
    }

    /**
     * Reads the current function on every result, so a newer value in state applies without
     * re-registering.
     */
    @Override // activityresult.ResultCallback
    public final void onResult(Object result) {
        ((Function1) this.state.getValue()).invoke(result);
    }
}
