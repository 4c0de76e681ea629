/*
 * Ties a CallbackCountDownTimer to a Compose disposable effect. When the effect leaves composition
 * or restarts, dispose cancels the timer so that it stops counting.
 */
package weldetec.changepassword;

import androidx.compose.runtime.DisposableEffectResult;

public final class TimerDisposable implements DisposableEffectResult {
    public final CallbackCountDownTimer timer;

    public TimerDisposable(CallbackCountDownTimer timer) {
        this.timer = timer;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        this.timer.cancel();
    }
}
