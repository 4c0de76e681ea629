/*
 * Sends back presses to whatever Function0 a MutableState holds at the moment of the press.
 */
package obtetec.screens;

import androidx.compose.runtime.MutableState;

public final class StateBackPressedCallback extends androidx.activity.OnBackPressedCallback {
    public final MutableState callbackState;

    public StateBackPressedCallback(MutableState state) {
        // Passing true makes the callback enabled as soon as it is created.
        super(true);
        this.callbackState = state;
    }

    /**
     * The state is read at press time, so storing a new function changes the handler without
     * registering the callback again. The value must be a non-null Function0, or the cast or call
     * throws.
     */
    @Override
    public final void handleOnBackPressed() {
        // the state holds the latest back callback
        ((kotlin.jvm.functions.Function0) this.callbackState.getValue()).invoke();
    }
}
