package accountdialog;

import gf.A_2;

import app.di.function.a_2;
import app.di.function.l_2;

/**
 * Reports its own index unchanged, for example index 4 sends 4.
 */
public final class IndexPassAction implements a_2 {
    public final l_2<Integer, A_2> callback;
    public final int index;

    public IndexPassAction(int index, l_2 callback) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        l_2<Integer, A_2> callback = this.callback;
        Integer value = this.index;
        callback.invoke(value);
        return A_2.a;
    }
}
