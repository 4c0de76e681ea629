package com.zalderio.flycommons;

import androidx.lifecycle.Observer;

/**
 * Forwards a change to the wrapped observer only while the event is pending.
 */
public final class OnceObserver implements Observer {
    public final SingleLiveEvent2 pending;
    public final Observer observer;

    public OnceObserver(SingleLiveEvent2 pending, Observer observer) {
        this.pending = pending;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object update) {
        if (this.pending.pending.compareAndSet(true, false)) {
            this.observer.onChanged(update);
        }
    }
}
