/*
 * Exposes one of two parameterless static helpers as a Kotlin Function0, chosen by the integer
 * passed at construction.
 */
package my.beeline.selfservice.ui.changesim.authorized.esim;

import kotlin.jvm.functions.Function0;

public final class CSEsimLambdaSupplier implements Function0 {
    // Selects which of the two lambdas this instance runs.
    public final int type;

    public CSEsimLambdaSupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ComposableSingletons$CSAESimRecoveryOptionsFragmentKt$lambda$701965814$1.lambda$2();
            // Any type other than 0, not only 1, falls through to the description-fragment helper.
            default:
                return CSESimDescriptionFragment.esimDescriptionFragment$lambda$0();
        }
    }
}
