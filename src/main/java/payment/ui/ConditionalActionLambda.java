/*
 * Click handler that runs the wrapped action unless skip was set when the handler was built, and
 * always returns Unit.
 */
package payment.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ConditionalActionLambda implements Function0 {
    public final boolean skip;
    public final Function0 action;

    /**
     * The parameters come in (action, skip) order, which is the reverse of the field order.
     */
    public ConditionalActionLambda(Function0 action, boolean skip) {
        this.skip = skip;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (!this.skip) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
