/*
 * Chooses a result by kind: kinds 0, 1 and 2, and any unknown kind, return Unit. Kind 3 returns a
 * Koin parameters holder that wraps a bundle mapping "loader" to "status".
 */
package app.designsystem.progressindicator;

import kotlin.Unit;

import androidx.core.os.BundleKt;
import kotlin.TuplesKt;
import org.koin.core.parameter.ParametersHolderKt;

import kotlin.jvm.functions.Function0;

public final class FragmentFactoryLambda implements Function0 {
    /**
     * Selects the switch branch in invoke; the value is fixed at construction.
     */
    public final int kind;

    public FragmentFactoryLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                // PaymentWebPageFragment's empty dismiss action of the error-with-retry notice.
                return Unit.INSTANCE;
            case 3:
                // CSAStatusLoaderFragment's view-model parameters: the loader opened for the status.
                return ParametersHolderKt.parametersOf(BundleKt.bundleOf(TuplesKt.to("loader", "status")));
            default:
                return Unit.INSTANCE;
        }
    }
}
