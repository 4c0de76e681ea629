package app.designsystem.progressindicator;

import kotlin.Unit;

import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentWebPageFragment;
import my.beeline.selfservice.ui.changesim.authorized.loader.CSAStatusLoaderFragment;

import app.di.function.Function0;

/**
 * Zero-argument factory selected by kind: 2 and 3 delegate to fragment helpers, and every other
 * value returns Unit.
 */
public final class FragmentFactoryLambda implements Function0 {
    public final int kind;

    public FragmentFactoryLambda(int i) {
        this.kind = i;
    }

    @Override // app.di.function.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return PaymentWebPageFragment.doNothing();
            case 3:
                return CSAStatusLoaderFragment.viewModelParameters();
            default:
                return Unit.INSTANCE;
        }
    }
}
