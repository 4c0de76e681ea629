/*
 * Zero-argument action that, on each invoke, passes a string fixed at construction to a
 * one-argument callback and then returns Unit.
 */
package syritro.orders.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String argument;

    public StringCallbackAction(Function1 function1, String str, int i) {
        this.kind = i;
        this.callback = function1;
        this.argument = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The stored string is passed as is, even when null, and whatever the callback
                // returns is discarded.
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
