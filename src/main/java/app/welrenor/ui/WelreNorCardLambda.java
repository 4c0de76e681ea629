/*
 * A Compose function object that, each time it is invoked with a Composer and an int, renders
 * MelodiesLayout again from the card state, callbacks, config and selection flag captured at
 * construction. The incoming int is only null-checked. The changed mask passed down comes from the
 * captured bits instead.
 */
package app.welrenor.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import melody.ActiveMelodyData;
import melody.Melodies;

import androidx.compose.runtime.Composer;

public final class WelreNorCardLambda implements Function2 {
    public final Function1 onAction;
    /**
     * Changed mask from the original call. It is reused on every invocation, so repeated calls
     * report the same flags.
     */
    public final int changedBits;
    public final boolean isSelected;
    public final Function0 onDismiss;
    public final Function0 onClick;
    public final Melodies cardState;
    public final ActiveMelodyData cardConfig;

    public WelreNorCardLambda(Melodies cardState, Function1 function1, Function0 function0, ActiveMelodyData cardConfig, boolean z, Function0 function02, int i) {
        this.cardState = cardState;
        this.onAction = function1;
        this.onClick = function0;
        this.cardConfig = cardConfig;
        this.isSelected = z;
        this.onDismiss = function02;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR with 1 sets bit 0 before updateChangedFlags; for example, changedBits 6 becomes 7.
        // The result is passed as the composable's changed mask.
        int t = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        boolean z = this.isSelected;
        Function0 function0 = this.onDismiss;
        // Arguments go out in the same order the constructor received them, with onClick before
        // cardConfig and onDismiss after the selection flag.
        MelodiesLayoutKt.MelodiesLayout(cardState, onAction, this.onClick, cardConfig, z, function0, composer, t);
        return Unit.INSTANCE;
    }
}
