/*
 * Mirrors a back stack entry's lifecycle into a snapshot list. The entry is added when it starts
 * and removed when it stops, and an optional flag re-adds it on any event.
 */
package app.nav.verification;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

public final class NavEntryLifecycleObserver implements LifecycleEventObserver {
    public final SnapshotStateList backStack;
    public final NavBackStackEntry destination;
    public final boolean restoreOnStart;

    public NavEntryLifecycleObserver(SnapshotStateList backStack, NavBackStackEntry destination, boolean restoreOnStart) {
        this.restoreOnStart = restoreOnStart;
        this.backStack = backStack;
        this.destination = destination;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        NavBackStackEntry entry = this.destination;
        boolean restore = this.restoreOnStart;
        SnapshotStateList backStack = this.backStack;
        // This check runs on every event, before the event-specific checks, and the contains test
        // keeps the entry from being added twice. With restoreOnStart true, any event other than
        // ON_STOP leaves the entry in the list.
        if (restore && !backStack.contains(entry)) {
            backStack.add(entry);
        }
        if (event == Lifecycle.Event.ON_START && !backStack.contains(entry)) {
            backStack.add(entry);
        }
        if (event == Lifecycle.Event.ON_STOP) {
            backStack.remove(entry);
        }
    }
}
