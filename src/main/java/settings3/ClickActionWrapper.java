package settings3;

import kotlin.Unit;

import app.di.function.a_2;

/**
 * Calls the wrapped action once, whatever the kind. The three branches act the same.
 */
public final class ClickActionWrapper implements a_2 {
    public final int kind;
    public final a_2 action;

    public ClickActionWrapper(int kind, a_2 action) {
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
