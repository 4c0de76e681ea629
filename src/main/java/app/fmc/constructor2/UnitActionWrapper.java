/*
 * Function0 that runs a wrapped action and returns Unit, discarding whatever the action returns.
 */
package app.fmc.constructor2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class UnitActionWrapper implements Function0 {
    public final int kind;
    public final Function0 action;

    @Override
    public final Object invoke() {
        // Every kind, whether 0, 1 or any other value, takes the same path, so kind does not
        // change behaviour.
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

    public UnitActionWrapper(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }
}
