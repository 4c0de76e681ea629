/*
 * Cleanup result for a DisposableEffect. When the effect leaves composition or restarts, dispose
 * detaches the given ResumeObserver from the owner's lifecycle so it stops receiving events.
 */
package messenger.ui.chat;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

public final class ObserverDisposable implements DisposableEffectResult {
    public final LifecycleOwner lifecycleOwner;
    public final ResumeObserver observer;

    public ObserverDisposable(LifecycleOwner lifecycleOwner, ResumeObserver observer) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
    }
}
