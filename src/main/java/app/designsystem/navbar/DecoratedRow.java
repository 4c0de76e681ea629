/*
 * Captures the arguments of a top app bar call so it can be replayed as a Function2 that takes a
 * Composer and an Integer. invoke forwards the stored content, modifier, both painter lambdas,
 * tint, background and elevation to TopAppBarKt.InitiumTopAppBar and returns Unit.
 */
package app.designsystem.navbar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DecoratedRow implements Function2 {
    public final Function2 content;
    public final Modifier modifier;
    public final ComposableLambda leadingPainter;
    public final ComposableLambda trailingPainter;
    public final long tint;
    public final long background;
    public final float elevation;
    public final int titleRes;
    public final int subtitleRes;

    /**
     * tint and background are both longs, so swapping them at the call site still compiles but
     * changes which value each parameter receives.
     */
    public DecoratedRow(Function2 function2, Modifier modifier, ComposableLambda composableLambda, ComposableLambda composableLambda2, long tint, long background, float elevation, int titleRes, int subtitleRes) {
        this.content = function2;
        this.modifier = modifier;
        this.leadingPainter = composableLambda;
        this.trailingPainter = composableLambda2;
        this.tint = tint;
        this.background = background;
        this.elevation = elevation;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // titleRes serves as the changed flags here, ORed with 1 so that 6 becomes 7, and
        // subtitleRes is passed as the final int argument.
        int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(titleRes | 1);
        float elevation = this.elevation;
        int subtitleRes = this.subtitleRes;
        TopAppBarKt.InitiumTopAppBar(content, modifier, (Function2) leadingPainter, (Function2) trailingPainter, tint, background, elevation, $composer, $changed$iv, subtitleRes);
        return Unit.INSTANCE;
    }
}
