/*
 * Exposes ESimRecoveryFragment's static helper as a Function0 whose every invoke returns that
 * helper's result.
 */
package my.beeline.selfservice.ui.changesim.authorized.esim;

import kotlin.jvm.functions.Function0;

public final class ESimRecoverySupplier implements Function0 {
    @Override
    public final Object invoke() {
        return ESimRecoveryFragment.esimRecoveryFragment$lambda$0();
    }
}
