/*
 * Undoes a lifecycle registration when a Compose DisposableEffect ends. dispose detaches the
 * stored ContactsPermissionObserver from the owner's lifecycle, so it gets no further start or
 * resume events.
 */
package app.ui.screen;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleOwner;

public final class ContactsObserverDisposable implements DisposableEffectResult {
    public final LifecycleOwner lifecycleOwner;
    public final ContactsPermissionObserver observer;

    public ContactsObserverDisposable(LifecycleOwner lifecycleOwner, ContactsPermissionObserver contactsPermissionObserver) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = contactsPermissionObserver;
    }

    @Override
    public final void dispose() {
        this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
    }
}
