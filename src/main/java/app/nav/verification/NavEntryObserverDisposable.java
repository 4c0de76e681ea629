/*
 * Detaches a NavEntryLifecycleObserver from its back stack entry's lifecycle when the enclosing
 * Compose effect is disposed, so the observer gets no further events from it.
 */
package app.nav.verification;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.navigation.NavBackStackEntry;

public final class NavEntryObserverDisposable implements DisposableEffectResult {
    public final NavBackStackEntry destination;
    public final NavEntryLifecycleObserver observer;

    public NavEntryObserverDisposable(NavBackStackEntry destination, NavEntryLifecycleObserver observer) {
        this.destination = destination;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        this.destination.getLifecycle().removeObserver(this.observer);
    }
}
