/*
 * Holds a coroutine scope and an EventEmitter, both fixed at construction, plus a mutable
 * updatedAt and label that start as 0 and null.
 */
package app.state;

import kotlinx.coroutines.internal.ContextScope;

import app.navigation4.EventEmitter;

public final class StoreState {
    public final ContextScope store;
    public final app.navigation4.EventEmitter emitter;
    public long updatedAt;
    public String label;

    public StoreState(ContextScope store,EventEmitter emmiter) {
        this.store = store;
        this.emitter = emmiter;
    }

}
