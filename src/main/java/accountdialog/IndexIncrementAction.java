/*
 * Reports the position after a stored index: invoke boxes index + 1, hands it to callback and
 * returns Unit, so index 2 delivers 3 and Integer.MAX_VALUE wraps round to Integer.MIN_VALUE.
 */
package accountdialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


public final class IndexIncrementAction implements Function0 {
    public final Function1<Integer, Unit> callback;
    public final int index;

    public IndexIncrementAction(int index, Function1 callback) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Function1<Integer, Unit> callback = this.callback;
        Integer nextIndex = this.index + 1;
        callback.invoke(nextIndex);
        return Unit.INSTANCE;
    }
}
