/*
 * Implements a Function0 that runs a wrapped Function0 and hides its result. Whatever value the
 * delegate returns is dropped, and invoke returns Unit in its place.
 */
package app.telbera;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Executes the same zero-arg function with distinct callsite dispatch paths.
 */
public final class DelegatingAction implements Function0 {

    public final int kind;
    public final Function0 delegate;

    public DelegatingAction(int kind, Function0 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        Object ignored;
        // All three branches do the same thing: they call the delegate once and return Unit. So
        // the value of kind never changes the behaviour.
        switch (kind) {
            case 0:
                delegate.invoke();
                ignored = Unit.INSTANCE;
                break;
            case 1:
                delegate.invoke();
                ignored = Unit.INSTANCE;
                break;
            default:
                delegate.invoke();
                ignored = Unit.INSTANCE;
                break;
        }
        return ignored;
    }
}
