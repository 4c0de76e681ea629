package app.wrap;

import app.sim.DiagnosticsProcessDataSource;

/**
 * Wraps a single DiagnosticsProcessDataSource reference that cannot be replaced after construction.
 */
public final class DelegateHolder {
    public final DiagnosticsProcessDataSource delegate;

    public DelegateHolder(DiagnosticsProcessDataSource delegate) {
        this.delegate = delegate;
    }
}
