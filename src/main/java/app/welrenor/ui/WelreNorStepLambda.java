/*
 * Calls MelodyComposables.melodyItem with the captured Melody, action callback, modifier,
 * MelodyState and elevation each time it is invoked with a Composer. The int argument is only
 * null-checked.
 */
package app.welrenor.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import melody.Melody;
import melody.MelodyState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class WelreNorStepLambda implements Function2 {
    public final Melody uiState;
    public final Function1 onAction;
    /**
     * Typed as Modifier.Companion, so only the empty modifier can be captured and passed on.
     */
    public final Modifier.Companion modifier;
    public final MelodyState config;
    public final float elevation;

    /**
     * The trailing int i is accepted but not stored.
     */
    public WelreNorStepLambda(Melody melody, Function1 function1, Modifier.Companion modifier2, MelodyState melodyState, float f, int i) {
        this.uiState = melody;
        this.onAction = function1;
        this.modifier = modifier2;
        this.config = melodyState;
        this.elevation = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Uses a fixed mask of 1, so the caller's changed bits never reach melodyItem.
        int t = RecomposeScopeImplKt.updateChangedFlags(1);
        Melody melody = this.uiState;
        MelodyState melodyState = this.config;
        float f = this.elevation;
        MelodyComposables.melodyItem(melody, onAction, modifier, melodyState, f, composer, t);
        return Unit.INSTANCE;
    }
}
