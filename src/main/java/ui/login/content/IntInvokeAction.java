/*
 * Zero-argument action that boxes the stored int as an Integer and passes it to a one-argument
 * callback; for example, value 3 calls callback.invoke(3).
 */
package ui.login.content;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntInvokeAction implements Function0 {
    public final Function1 callback;
    public final int value;

    public IntInvokeAction(int value, Function1 callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Integer boxed = this.value;
        this.callback.invoke(boxed);
        return Unit.INSTANCE;
    }
}
