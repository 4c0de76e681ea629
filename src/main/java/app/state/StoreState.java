package app.state;

import Yg.d_2;

import app.navigation4.EventEmitter;

/**
 * Holds a store together with the emitter used for navigation events. The timestamp and label are
 * mutable and start as 0 and null.
 */
public final class StoreState {
    public final d_2 store;
    public final app.navigation4.EventEmitter emitter;
    public long updatedAt;
    public String label;

    public StoreState(d_2 store,EventEmitter emmiter) {
        this.store = store;
        this.emitter = emmiter;
    }

}
