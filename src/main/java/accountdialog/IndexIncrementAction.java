package accountdialog;

import gf.A_2;

import app.di.function.a_2;
import app.di.function.l_2;

/**
 * Reports the index after this one, for example index 4 sends 5.
 */
public final class IndexIncrementAction implements a_2 {
    public final l_2<Integer, A_2> callback;
    public final int index;

    public IndexIncrementAction(int index, l_2 callback) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        l_2<Integer, A_2> callback = this.callback;
        // Integer.MAX_VALUE wraps to Integer.MIN_VALUE here.
        Integer nextIndex = this.index + 1;
        callback.invoke(nextIndex);
        return A_2.a;
    }
}
