/*
 * Restart lambda that runs one of two composables with the Composer it receives: type 0 redraws
 * QrRecoveryScreen, and any other type redraws BottomSheetButtons. Unlike SwitchLambda, it keeps
 * the caller's changed mask and forwards it with bit 0 set.
 */
package app.feature.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import my.beeline.hub.ui.weldetec.telbera.component.BottomSheetComponentKt;

public final class TwoWayLambda implements Function2 {
    public final int type;
    public final Object target;
    public final Object argument;
    public final int changed;

    /**
     * target and argument are cast per branch: a QrRecoveryComponentImpl with a Modifier.Companion
     * for type 0, and a String with a Function0 otherwise.
     */
    public TwoWayLambda(Object target, int changed, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer)p0;
        int flags;
        switch (this.type) {
            default: {
                ((Number)p1).intValue();
                // OR-ing 1 sets the lowest bit of the stored mask before updateChangedFlags
                // normalises it for the call.
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BottomSheetComponentKt.BottomSheetButtons((String)this.target, (Function0)this.argument, composer, flags);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        ((Number)p1).intValue();
        flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        QrRecoveryScreenKt.QrRecoveryScreen((QrRecoveryComponentImpl)this.target, (Modifier.Companion)this.argument, composer, flags);
        return Unit.INSTANCE;
    }
}
