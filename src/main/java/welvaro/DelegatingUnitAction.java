package welvaro;

import kotlin.Unit;

/**
 * Every variant does the same thing: it runs action once and returns Unit.INSTANCE. The variant value
 * never changes the result.
 */
public final class DelegatingUnitAction implements uf.a_2 {
    public final int variant;
    public final uf.a_2 action;

    public DelegatingUnitAction(int variant, uf.a_2 action) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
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
