/*
 * Supplies a Function0 with no side effects: invoke switches on the stored kind, yet any int,
 * listed or not, yields the same result.
 */
package accountdialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * Both kinds return Unit.INSTANCE and do nothing else.
 */
public final class UnitLambda implements Function0 {
    public final int kind;

    public UnitLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
