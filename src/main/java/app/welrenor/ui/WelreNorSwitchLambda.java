/*
 * Holds two composable bodies in one class. caseIndex 0 draws MelodiesShimmerLayout with a
 * recomputed changed mask. Any other value forwards changedBits, the Composer and the int to
 * ChangeSimStepFirstScreenKt.
 */
package app.welrenor.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import my.beeline.selfservice.ui.ne_ui.ChangeSimStepFirstScreenKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class WelreNorSwitchLambda implements Function2 {
    public final int changedBits;
    public final int caseIndex;

    /**
     * Parameter order is changedBits, then caseIndex. Swapping them at a call site would pick the
     * wrong body and the wrong mask.
     */
    public WelreNorSwitchLambda(int changedBits, int caseIndex) {
        this.caseIndex = caseIndex;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) obj;
        Integer i = (Integer) obj2;
        // one class shared by two composable lambdas, chosen by caseIndex
        switch (caseIndex) {
            case 0:
                // Only this branch null-checks the int. The default branch unboxes it, which
                // throws NullPointerException if it is null.
                i.getClass();
                MelodiesLayoutKt.MelodiesShimmerLayout(composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            default:
                int intValue = i;
                // Here the raw changedBits and the incoming int are passed on as they are, unlike
                // case 0, which sets bit 0 and runs updateChangedFlags first.
                return ChangeSimStepFirstScreenKt.invokePreviewChangeSimStepFirstScreen(changedBits, composer, intValue);
        }
    }
}
