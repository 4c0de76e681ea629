/*
 * Wraps a no-argument action so it can be passed on as a Function0 whose result is always Unit.
 */
package app.stories2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/** @noinspection ALL*/
public final class ActionWrapper implements Function0 {

    public final int kind;
    public final Function0 action;

    public ActionWrapper(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = this.action;
        // Each branch calls the action exactly once, so whatever value kind holds, the behavior is
        // the same.
        switch (this.kind) {
            case 0:
                function0.invoke();
                break;
            case 1:
                function0.invoke();
                break;
            default:
                function0.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
