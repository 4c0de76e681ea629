/*
 * Provides a no-argument click callback that feeds a fixed action into the stored onSelect
 * function. Variant 0 sends an AgnosticAction constant, and every other variant sends
 * PinKeyboardAction.Click.INSTANCE. Whatever onSelect returns is dropped and Unit is returned.
 */
package agnostic;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import pinkeyboard.PinKeyboardAction;

import kotlin.Unit;

public final class OfferActionCallback implements Function0 {
    public final int variant;
    public final Function1 onSelect;

    public OfferActionCallback(int i, Function1 function1) {
        this.variant = i;
        this.onSelect = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Function1 function1 = this.onSelect;
        switch (i) {
            case 0:
                function1.invoke(AgnosticAction.JOIN_BEELINE);
                return Unit.INSTANCE;
            default:
                function1.invoke(PinKeyboardAction.Click.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
