package agreement.compose;

import kotlin.Unit;

public final class ActionWrapper implements uf.a_2 {
    public final uf.a_2 action;
    public final int kind;

    public ActionWrapper(int kind, uf.a_2 function0) {
        this.kind = kind;
        this.action = function0;
    }

    /**
     * Every kind, including unknown ones, does the same thing: run the action once and return
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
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
