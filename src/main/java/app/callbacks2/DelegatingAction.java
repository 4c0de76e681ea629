/*
 * Runs a stored no-argument action and returns a result chosen by index. Every branch calls the
 * action exactly once; only index 1 returns Boolean.TRUE, and every other index, listed or not,
 * returns Unit.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final int index;
    public final Function0 action;

    public DelegatingAction(int index, Function0 action) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Cases 0 and 2 to 6 behave like the default; if the action throws, the exception
        // propagates and no result is returned.
        switch (this.index) {
            case 0:
                {
                    this.action.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    this.action.invoke();
                    // For example, index 1 yields true after the action has run.
                    return Boolean.TRUE;
                }
            case 2:
                {
                    this.action.invoke();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    this.action.invoke();
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    this.action.invoke();
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    this.action.invoke();
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    this.action.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
