/*
 * Function0 that returns a fixed result chosen by kind. Kinds 0, 1, 2, 4 and 6 return Unit, 3
 * returns the EmptyRadioListWidgetComposableResolver instance, and 5 returns the boxed integer 0.
 * Kind 7 returns CSMessage.defaultResult(), and every other value returns
 * UserDataInfoMNPFragment.onRetryDismissed().
 */
package app.buynumber.delivery;

import androidx.compose.runtime.m1_2;

import app.designsystem.theme.DepthKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import my.beeline.selfservice.ui.changesim.message.CSMessage;
import my.beeline.selfservice.ui.mnp.userdatainfo.UserDataInfoMNPFragment;

import radio.EmptyRadioListWidgetComposableResolver;

public final class ScreenSelector implements Function0 {
    public final int kind;

    /**
     * kind is fixed at construction, so an instance always takes the same branch each time it is
     * invoked.
     */
    public ScreenSelector(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return EmptyRadioListWidgetComposableResolver.instance;
            case 4:
                return Unit.INSTANCE;
            case 5: {
                m1_2 depthLocal = DepthKt.depth;
                return 0;
            }
            case 6:
                return Unit.INSTANCE;
            case 7:
                return CSMessage.defaultResult();
            // Negative kinds and any kind above 7 also end up here.
            default:
                return UserDataInfoMNPFragment.onRetryDismissed();
        }
    }
}
