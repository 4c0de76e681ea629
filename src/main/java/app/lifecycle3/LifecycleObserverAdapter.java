/*
 * One Observer class serves two callers, and the kind given at construction picks which. Kind 0
 * expects a LifecycleOwner value and a BindingProperty callback. Any other kind expects a
 * HistoryFragment callback. The callback is cast only when a value arrives, so a kind paired with
 * the wrong callback fails with ClassCastException inside onChanged.
 */
package app.lifecycle3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.history.HistoryFragment;

public final class LifecycleObserverAdapter implements Observer {
    public final Object callback;
    public final int kind;

    public LifecycleObserverAdapter(int i, Object obj) {
        this.kind = i;
        this.callback = obj;
    }

    // Kind 0 watches a lifecycle owner; any other kind reloads the history.
    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) obj;
                // If the owner is null, or it has no lifecycle, the method returns without
                // attaching anything.
                if (lifecycleOwner != null) {
                    Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                    if (lifecycle != null) {
                        // Each non-null owner emitted gets a fresh observer, so the same owner
                        // emitted twice ends up with two observers.
                        lifecycle.addObserver(new B2BRoamingDetailsComponent$ViewLifecycleObserver((BindingProperty) callback));
                        return;
                    }
                    return;
                }
                return;
            default:
                ((HistoryFragment) callback).getHistoryViewModel().reload(true);
                return;
        }
    }
}
