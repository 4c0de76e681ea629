/*
 * A no-argument Kotlin function that does nothing and always returns Unit.INSTANCE.
 */
package obtetec.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyLambda implements Function0 {
    public EmptyLambda() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
