/*
 * Wraps two parameterless static helpers in one Function0 class. The type set at construction
 * picks the eSIM recovery helper for 0 and the activation-fragment helper for any other value.
 */
package my.beeline.selfservice.ui.changesim.authorized.esim;

import kotlin.jvm.functions.Function0;

public final class ESimLambdaSupplier implements Function0 {
    // Selects which of the two lambdas this instance runs.
    public final int type;

    public ESimLambdaSupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ComposableSingletons$ESimRecoveryFragmentKt$1.lambda$10$lambda$8();
            default:
                return CSEsimActivationFragment.esimActivationFragment$lambda$0();
        }
    }
}
