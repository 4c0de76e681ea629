package app.holder;

import app.sim.DiagnosticsProcessDataSource;

/**
 * Holds one DiagnosticsProcessDataSource reference, fixed at construction.
 */
public final class DependencyHolder {
    public final DiagnosticsProcessDataSource dependency;

    public DependencyHolder(DiagnosticsProcessDataSource dependency) {
        this.dependency = dependency;
    }
}
