/*
 * Passes a fixed string to a one-argument function and then runs a completion function, in that
 * order, returning Unit.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithValueAction implements kotlin.jvm.functions.Function0 {
    public final Function1 onValue;
    public final String value;
    public final Function0 onDone;

    public InvokeWithValueAction(Function1 function1, String str, Function0 function0) {
        this.onValue = function1;
        this.value = str;
        this.onDone = function0;
    }

    @Override
    public final Object invoke() {
        // onValue runs first, so if it throws, onDone is never reached.
        this.onValue.invoke(this.value);
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
