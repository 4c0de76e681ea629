/*
 * Calls MelodyComposables.playButton again with the modifier, MelodyState and elevation captured
 * at construction, each time it is invoked with a Composer. The int argument is only null-checked.
 */
package app.welrenor.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import melody.MelodyState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class WelreNorFooterLambda implements Function2 {
    public final int changedBits;
    public final Modifier modifier;
    public final float elevation;
    public final MelodyState config;

    public WelreNorFooterLambda(Modifier modifier2, MelodyState melodyState, float f, int i) {
        this.modifier = modifier2;
        this.config = melodyState;
        this.elevation = f;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR with 1 sets the lowest bit, so changedBits 4 becomes 5 before updateChangedFlags
        // adjusts it for the new call.
        int t = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        MelodyState melodyState = this.config;
        float f = this.elevation;
        MelodyComposables.playButton(modifier, melodyState, f, composer, t);
        return Unit.INSTANCE;
    }
}
