/*
 * Function0 wrapper that calls the held action and returns Unit.INSTANCE in place of whatever the
 * action returned; exceptions from the action pass through.
 */
package welvaro;

import kotlin.Unit;

/**
 * Every variant runs action once and returns Unit.INSTANCE, so the variant value has no effect.
 */
public final class RepeatingUnitAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function0 action;

    /**
     * action is not checked here, so a null one fails with NullPointerException only on the first
     * invoke.
     */
    public RepeatingUnitAction(int variant, kotlin.jvm.functions.Function0 action) {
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
