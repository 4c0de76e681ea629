package agreement.compose;

import kotlin.Unit;

public final class DelayedAction implements uf.a_2 {
    public final uf.a_2 action;
    public final int kind;

    public DelayedAction(int kind, uf.a_2 function0) {
        this.kind = kind;
        this.action = function0;
    }

    /**
     * Every kind runs the action once and returns Unit.INSTANCE; the kind value does not change the
     * behaviour.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {

            case 0: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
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
