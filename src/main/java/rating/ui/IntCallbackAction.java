/*
 * No-argument action that boxes a captured int, passes it to a one-argument callback and returns
 * Unit.
 */
package rating.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class IntCallbackAction implements Function0 {
    public final Function1 callback;
    public final int value;

    public IntCallbackAction(int value, Function1 callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Autoboxing turns value into an Integer because Function1.invoke takes an Object.
        Integer valueOf = this.value;
        this.callback.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
