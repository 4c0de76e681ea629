/*
 * Delivers each activity result to the Function1 stored in the given state, reading the state
 * again on every result so that a replaced function receives later results.
 */
package app.compose.back;

import activityresult.ResultCallback;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class StateResultCallback implements ResultCallback {
    public final MutableState state;

    public StateResultCallback(MutableState state) {
        this.state = state;
    }

    @Override // activityresult.ResultCallback
    public final void onResult(Object result) {
        ((Function1) this.state.getValue()).invoke(result);
    }
}
