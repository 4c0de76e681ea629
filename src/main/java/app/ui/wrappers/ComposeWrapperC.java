/*
 * Keeps eleven values, among them a size, a long color and an ActionClickWrapper.Kind, and hands
 * them with the Composer from invoke to AlneviaCoverKt.AlneviaCoverWithTheme. Every field is
 * final, so each replay passes exactly the values captured at construction. The flags argument of
 * invoke is only checked to be non-null.
 */
package app.ui.wrappers;

import androidx.compose.runtime.RecomposeScopeImplKt;

import shapes.RectangleShape;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import actions.ActionClickWrapper;

/**
 * Restart lambda that re-invokes AlneviaCoverWithTheme with the captured arguments when this scope
 * recomposes.
 */
public final class ComposeWrapperC implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final float size;
    public final long color;
    public final RectangleShape shape;
    public final float borderWidth;
    public final boolean enabled;
    /**
     * Stores the nested Kind value itself, not a whole ActionClickWrapper as ComposeWrapperD does.
     */
    public final ActionClickWrapper.Kind kind;
    public final float alpha;
    public final int index;
    public final Function1 onValueChange;

    // The last argument is not stored; invoke always passes fixed changed flags.
    public ComposeWrapperC(
            Modifier modifier,
            Function0 onClick,
            float size,
            long color,
            RectangleShape shape,
            float borderWidth,
            boolean enabled,
            ActionClickWrapper.Kind kind,
            float alpha,
            int index,
            Function1 onValueChange,
            int changedFlags) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.size = size;
        this.color = color;
        this.shape = shape;
        this.borderWidth = borderWidth;
        this.enabled = enabled;
        this.kind = kind;
        this.alpha = alpha;
        this.index = index;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Any first argument other than a Composer throws ClassCastException.
        Composer c = (Composer) composer;
        ((Number) flags).getClass();
        // Constant 7 goes to updateChangedFlags whatever changed value the caller had, so every
        // replay reports the same changed state to AlneviaCoverWithTheme.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        // Argument order matches the constructor's, with the Composer and changed value last.
        AlneviaCoverKt.AlneviaCoverWithTheme(
                this.modifier,
                this.onClick,
                this.size,
                this.color,
                this.shape,
                this.borderWidth,
                this.enabled,
                this.kind,
                this.alpha,
                this.index,
                this.onValueChange,
                c,
                changed);
        return Unit.INSTANCE;
    }
}
