/*
 * Adapts a one-argument Kotlin function call to a static helper. It casts the argument to String,
 * passes it on and returns the helper's result.
 */
package my.beeline.selfservice.ui.changesim.authorized.esim;

import kotlin.jvm.functions.Function1;

public final class CSAESimRecoveryLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ComposableSingletons$CSAESimRecoveryOptionsFragmentKt$lambda$701965814$1.lambda$1$lambda$0((String) obj);
    }
}
