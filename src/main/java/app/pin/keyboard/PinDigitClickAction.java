/*
 * Binds one digit to a one-argument callback so that a no-argument click handler can forward it;
 * each invoke passes the stored digit and returns Unit.
 */
package app.pin.keyboard;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PinDigitClickAction implements Function0 {
    public final Function1 $onDigitClick;
    public final int $digit;

    public PinDigitClickAction(final int digit, final Function1 function1) {
        this.$onDigitClick = function1;
        this.$digit = digit;
    }

    @Override
    public Object invoke() {
        this.$onDigitClick.invoke(this.$digit);
        return Unit.INSTANCE;
    }
}
