/*
 * Runs cleanup when a Compose disposable effect ends. It reads the current list from stateFlow and
 * hands each NavBackStackEntry in it to navController.b().b.
 */
package app.nav.verification;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;

import java.util.Iterator;
import java.util.List;

public final class BackStackDisposable implements DisposableEffectResult {
    public final AddAccountClickListener navController;
    public final State stateFlow;

    public BackStackDisposable(State stateFlow, AddAccountClickListener addAccountClickListener) {
        this.stateFlow = stateFlow;
        this.navController = addAccountClickListener;
    }

    @Override
    public final void dispose() {
        // The list is read when dispose runs, not when the object is built, so later changes are
        // included. An empty list does nothing, and a value that is not a List throws
        // ClassCastException.
        Iterator it = ((List) this.stateFlow.getValue()).iterator();
        while (it.hasNext()) {
            this.navController.b().b((NavBackStackEntry) it.next());
        }
    }
}
