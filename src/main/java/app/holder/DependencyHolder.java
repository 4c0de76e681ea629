package app.holder;

import app.sim.SimRepository;

/**
 * Holds one SimRepository reference, fixed at construction.
 */
public final class DependencyHolder {
    public final SimRepository dependency;

    public DependencyHolder(SimRepository dependency) {
        this.dependency = dependency;
    }
}
