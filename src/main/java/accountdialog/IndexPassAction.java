/*
 * Hands its stored index to callback unchanged on each invoke, so index 2 delivers 2, and then
 * returns Unit; unlike IndexIncrementAction it adds nothing.
 */
package accountdialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


public final class IndexPassAction implements Function0 {
    public final Function1<Integer, Unit> callback;
    public final int index;

    public IndexPassAction(int index, Function1 callback) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Function1<Integer, Unit> callback = this.callback;
        Integer value = this.index;
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
