/*
 * Cleanup for a Compose effect tied to one back stack entry. On dispose it passes destination to
 * entry.b().b and then removes destination from backStack.
 */
package app.nav.verification;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.navigation.NavBackStackEntry;

public final class NavEntryRemover implements DisposableEffectResult {
    public final O0.n_2 backStack;
    public final NavBackStackEntry destination;
    public final ASimManagerInteractor entry;

    public NavEntryRemover(O0.n_2 backStack, NavBackStackEntry destination, ASimManagerInteractor entry) {
        this.entry = entry;
        this.destination = destination;
        this.backStack = backStack;
    }

    @Override
    public final void dispose() {
        // This call runs before the removal, so destination is still in backStack when it is
        // handed over.
        this.entry.b().b(this.destination);
        this.backStack.remove(this.destination);
    }
}
