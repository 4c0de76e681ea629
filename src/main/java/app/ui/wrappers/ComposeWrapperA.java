/*
 * Restart lambda that keeps the eight values needed by CoverKt.CoilImage and calls it again, with
 * the Composer passed to invoke, in the same order as the constructor receives them. The flags
 * argument of invoke is checked only for null; the changed value comes from the stored
 * changedFlags.
 */
package app.ui.wrappers;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import actions.ActionClickWrapper;

public final class ComposeWrapperA implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final ActionClickWrapper clickWrapper;
    public final float alpha;
    public final int index;
    public final Function1 onValueChange;
    public final int changedFlags;

    public ComposeWrapperA(
            Modifier modifier,
            Function0 onClick,
            boolean enabled,
            ActionClickWrapper clickWrapper,
            float alpha,
            int index,
            Function1 onValueChange,
            int changedFlags) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.clickWrapper = clickWrapper;
        this.alpha = alpha;
        this.index = index;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // A first argument that is not a Composer throws ClassCastException.
        Composer c = (Composer) composer;
        ((Number) flags).getClass();
        // Bit 0 is forced on before updateChangedFlags, so a stored 0 becomes 1 and a stored 4
        // becomes 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CoverKt.CoilImage(
                this.modifier,
                this.onClick,
                this.enabled,
                this.clickWrapper,
                this.alpha,
                this.index,
                this.onValueChange,
                c,
                changed);
        return Unit.INSTANCE;
    }
}
