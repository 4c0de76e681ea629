/*
 * Adapts three composable calls to the Function2(Composer, Integer) shape that Compose uses to
 * restart a scope: variant 0 re-invokes MessageScreen, 1 calls StepEditButton, and any other value
 * calls ESimRootScreen, each with the captured arguments.
 */
package mnp.message;

import androidx.compose.runtime.Composer;

import my.beeline.hub.ui.weldetec.constructor.fmc.component.CommonComponentsKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import my.beeline.hub.feature.esim.ESimComponentImpl;
import my.beeline.hub.feature.esim.ESimRootScreenKt;

public final class ScreenContentLambda implements Function2 {
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Flags of the original call; invoke ORs in 1 to force recomposition and passes them through
     * updateChangedFlags before calling on.
     */
    public final int changedFlags;

    /**
     * Variant comes last in the parameter list, so the call new ScreenContentLambda(component,
     * changed, modifier, 0) in MessageScreen selects variant 0.
     */
    public ScreenContentLambda(Object firstArg, int changedFlags, Object secondArg, int variant) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch only null-checks the Integer argument through getClass and ignores its
        // value.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                MessageScreenKt.MessageScreen((MessageComponentImpl) this.firstArg, (androidx.compose.ui.Modifier) this.secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                CommonComponentsKt.StepEditButton((String) this.firstArg, (kotlin.jvm.functions.Function0) this.secondArg, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ESimRootScreenKt.ESimRootScreen((ESimComponentImpl) this.firstArg, (androidx.compose.ui.Modifier) this.secondArg, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
