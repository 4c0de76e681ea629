/*
 * Stores the arguments of an app bar call and replays them through invoke, which takes a Composer
 * and an Integer, recomputes the changed flags, calls TopAppBarKt.AppBar and returns Unit.
 */
package app.designsystem.navbar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;

public final class StyledBox implements Function2 {
    public final long backgroundColor;
    public final long contentColor;
    public final float elevation;
    public final PaddingValues contentPadding;
    public final Modifier modifier;
    public final ComposableLambda content;
    public final int changed;

    /**
     * Parameter order differs from field order, and backgroundColor and contentColor are both
     * longs, so passing them swapped compiles silently.
     */
    public StyledBox(float elevation, int changed, long backgroundColor, long contentColor, ComposableLambda content, Modifier modifier, PaddingValues contentPadding) {
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored changed value is ORed with 1 before updateChangedFlags, so 0 becomes 1 and 4
        // becomes 5.
        int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ComposableLambda content = this.content;
        long backgroundColor = this.backgroundColor;
        long contentColor = this.contentColor;
        float elevation = this.elevation;
        PaddingValues contentPadding = this.contentPadding;
        // AppBar takes its arguments in its own order, with the composer between content and
        // modifier, so this list must stay in step with that signature.
        TopAppBarKt.AppBar(elevation, $changed$iv, backgroundColor, contentColor, content, $composer, modifier, contentPadding);
        return Unit.INSTANCE;
    }
}
