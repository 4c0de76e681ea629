/*
 * Keeps ten values, including a ComposableLambda content block, plus the caller's changedFlags,
 * and hands them with the Composer from invoke to AlneviaCoverKt.AlneviaCover whenever the lambda
 * runs again. Every field is final, so each replay passes the values captured at construction,
 * content included. The flags argument of invoke is only checked to be non-null.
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

import androidx.compose.runtime.internal.ComposableLambda;

import actions.ActionClickWrapper;

/**
 * Restart lambda that re-invokes AlneviaCover, including the content lambda, when this scope
 * recomposes.
 */
public final class ComposeWrapperD implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final RectangleShape shape;
    public final float borderWidth;
    public final boolean enabled;
    public final ActionClickWrapper clickWrapper;
    public final float alpha;
    public final int index;
    public final Function1 onValueChange;
    /**
     * Passed on unchanged on each replay and never invoked by this class.
     */
    public final ComposableLambda content;
    public final int changedFlags;

    public ComposeWrapperD(
            Modifier modifier,
            Function0 onClick,
            RectangleShape shape,
            float borderWidth,
            boolean enabled,
            ActionClickWrapper clickWrapper,
            float alpha,
            int index,
            Function1 onValueChange,
            ComposableLambda content,
            int changedFlags) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.shape = shape;
        this.borderWidth = borderWidth;
        this.enabled = enabled;
        this.clickWrapper = clickWrapper;
        this.alpha = alpha;
        this.index = index;
        this.onValueChange = onValueChange;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // A first argument that is not a Composer throws ClassCastException.
        Composer c = (Composer) composer;
        ((Number) flags).getClass();
        // Bit 0 is forced on before updateChangedFlags, so a stored changedFlags of 0 becomes 1
        // and 6 becomes 7; unlike ComposeWrapperC, the caller's flags are kept.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AlneviaCoverKt.AlneviaCover(
                this.modifier,
                this.onClick,
                this.shape,
                this.borderWidth,
                this.enabled,
                this.clickWrapper,
                this.alpha,
                this.index,
                this.onValueChange,
                this.content,
                c,
                changed);
        return Unit.INSTANCE;
    }
}
