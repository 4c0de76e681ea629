/*
 * When Compose disposes the effect, detaches the captured contacts permission observer from the
 * lifecycle owner it was added to, so the observer stops getting start and resume events.
 */
package newchat;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final LifecycleOwner $lifecycleOwner;
    public final ContactsPermissionObserver $observer;

    public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, ContactsPermissionObserver contactsPermissionObserver) {
        this.$lifecycleOwner = lifecycleOwner;
        this.$observer = contactsPermissionObserver;
    }

    @Override
    public final void dispose() {
        this.$lifecycleOwner.getLifecycle().removeObserver(this.$observer);
    }
}
