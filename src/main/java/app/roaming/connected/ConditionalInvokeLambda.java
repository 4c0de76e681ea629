/*
 * A zero-argument callback that passes the stored argument to action only when enabled was true at
 * construction. It returns Unit either way, so a disabled instance does nothing when invoked.
 */
package app.roaming.connected;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalInvokeLambda implements Function0 {
    public final boolean enabled;
    public final Function1 action;
    public final String argument;

    public ConditionalInvokeLambda(boolean enabled, Function1 action, String argument) {
        this.enabled = enabled;
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            this.action.invoke(this.argument);
        }
        return Unit.INSTANCE;
    }
}
