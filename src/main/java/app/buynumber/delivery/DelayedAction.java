/*
 * Wraps a Function0 and, when invoked, calls it once and returns Unit. The kind value is stored
 * and switched on, but each of its branches makes the same call.
 */
package app.buynumber.delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedAction implements Function0 {
    public final int kind;
    public final Function0 action;

    /**
     * kind only selects a switch branch and never changes which action runs or how often.
     */
    public DelayedAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 0: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
    }

}
