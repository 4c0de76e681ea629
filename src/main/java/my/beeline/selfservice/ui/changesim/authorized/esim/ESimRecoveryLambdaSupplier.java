/*
 * Adapts a parameterless static helper to Kotlin's Function0, returning whatever that helper
 * returns on each invoke.
 */
package my.beeline.selfservice.ui.changesim.authorized.esim;

import kotlin.jvm.functions.Function0;

public final class ESimRecoveryLambdaSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return ComposableSingletons$ESimRecoveryFragmentKt$1.lambda$7$lambda$6();
    }
}
