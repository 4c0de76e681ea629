package app.fmc.constructor2;

// A wrapper that calls a one-argument callback with a preset integer argument
public final class IntAction implements uf.a_2 {
    public final uf.l_2 callback;
    public final int value;

    /**
     * Argument order is value first, then callback.
     */
    public IntAction(int value, uf.l_2 callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public Object invoke() {
        // The stored int is boxed on each call before being handed to the callback.
        Integer v = value;
        callback.invoke(v); // Invoke callback with the predefined integer
        return kotlin.Unit.INSTANCE;
    }
}
