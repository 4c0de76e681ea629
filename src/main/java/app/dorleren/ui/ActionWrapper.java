/*
 * Adapts a no-argument action to a Function0 that returns Unit. invoke runs the wrapped action and
 * discards its result, and both variant branches do the same.
 */
package app.dorleren.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionWrapper implements Function0 {
    public final Function0 action;
    public final int variant;

    public ActionWrapper(int i, Function0 function0) {
        this.variant = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
