package obtetec.screens;

/**
 * Callback that does nothing, for actions that need a handler but no behavior.
 */
public final class EmptyLambda implements uf.a_2 {
    public EmptyLambda() {
    }

    @Override
    public final Object invoke() {
        return gf.A_2.a;
    }
}
