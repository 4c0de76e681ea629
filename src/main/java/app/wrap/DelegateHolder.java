package app.wrap;

import app.sim.SimDelegate;

/**
 * Wraps a single SimDelegate reference that cannot be replaced after construction.
 */
public final class DelegateHolder {
    public final SimDelegate delegate;

    public DelegateHolder(SimDelegate delegate) {
        this.delegate = delegate;
    }
}
