package welvaro;

import kotlin.Unit;

/**
 * Every variant runs action once and returns Unit.INSTANCE, so the variant value has no effect.
 */
public final class RepeatingUnitAction implements uf.a_2 {
    public final int variant;
    public final uf.a_2 action;

    public RepeatingUnitAction(int variant, uf.a_2 action) {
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
