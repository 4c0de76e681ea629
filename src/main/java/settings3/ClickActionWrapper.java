/*
 * Function0 that runs the stored action once and returns Unit; kind 0, kind 1 and any other value
 * take separate branches that do the same thing, so the result does not depend on kind.
 */
package settings3;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ClickActionWrapper implements Function0 {
    public final int kind;
    public final Function0 action;

    public ClickActionWrapper(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
