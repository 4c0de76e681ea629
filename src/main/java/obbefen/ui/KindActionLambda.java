/*
 * Calls onResult once per invocation, with an argument picked by the stored kind.
 */
package obbefen.ui;

import kotlin.Unit;
import app.dashboard.DashboardAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KindActionLambda implements Function0 {
    public final int kind;
    public final Function1 onResult;

    public KindActionLambda(int kind, Function1 onResult) {
        this.kind = kind;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends null. Every other value, such as 1 or -5, sends the
        // DashboardAction.OnDetailsClick singleton.
        switch (this.kind) {
            case 0: {
                onResult.invoke(null);
                return Unit.INSTANCE;
            }
            default: {
                DashboardAction.OnDetailsClick action = DashboardAction.OnDetailsClick.INSTANCE;
                onResult.invoke(action);
                return Unit.INSTANCE;
            }
        }
    }
}
