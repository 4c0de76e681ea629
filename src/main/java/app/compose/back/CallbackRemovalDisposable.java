/*
 * Calls remove on the given PredictiveBackCallback when the owning disposable effect ends, tying
 * the callback's registration to that effect's lifetime.
 */
package app.compose.back;

import androidx.compose.runtime.DisposableEffectResult;

public final class CallbackRemovalDisposable implements DisposableEffectResult {
    public final PredictiveBackCallback callback;

    public CallbackRemovalDisposable(PredictiveBackCallback predictiveBackCallback) {
        this.callback = predictiveBackCallback;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        this.callback.remove();
    }
}
