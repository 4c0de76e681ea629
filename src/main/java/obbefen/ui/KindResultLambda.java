/*
 * Calls onResult once per invocation with a value chosen by the stored kind.
 */
package obbefen.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KindResultLambda implements Function0 {
    public final int kind;
    public final Function1 onResult;

    public KindResultLambda(int kind, Function1 onResult) {
        this.kind = kind;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends Boolean.FALSE and any other kind sends the empty string, so onResult
        // receives a Boolean or a String depending on kind.
        switch (this.kind) {
            case 0: {
                Boolean flag = Boolean.FALSE;
                this.onResult.invoke(flag);
                return Unit.INSTANCE;
            }
            default: {
                this.onResult.invoke("");
                return Unit.INSTANCE;
            }
        }
    }
}
