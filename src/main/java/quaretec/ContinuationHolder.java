package quaretec;

import ui.action.Action2;

/**
 * Action marker that carries a QuareTecDependencies instance in the field named
 * continuation.
 */
public final class ContinuationHolder implements Action2.Marker {
    public final QuareTecDependencies continuation;

    public ContinuationHolder(QuareTecDependencies quareTecDependencies) {
        this.continuation = quareTecDependencies;
    }
}
