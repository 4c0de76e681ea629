package agreement.compose;

import gf.A_2;

public final class ActionWrapper implements uf.a_2 {
    public final uf.a_2 action;
    public final int kind;

    public ActionWrapper(int kind, uf.a_2 function0) {
        this.kind = kind;
        this.action = function0;
    }

    /**
     * Every kind, including unknown ones, does the same thing: run the action once and return
     * A_2.a.
     */
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                this.action.invoke();
                return A_2.a;
            }
            case 1: {
                this.action.invoke();
                return A_2.a;
            }
            case 2: {
                this.action.invoke();
                return A_2.a;
            }
            default: {
                this.action.invoke();
                return A_2.a;
            }
        }
    }
}
