/*
 * Captures a shaking flag, a modifier, a size, a length and a b_2 value. Invoking it with a
 * Composer calls ShakeKt.HorizontalShake with them in that order and returns Unit, ignoring its
 * second argument.
 */
package app.pin.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Recomposes the horizontal shake with the captured arguments. */
public final class ShakeUpdateBlock implements Function2 {
    public final boolean $shaking;
    public final Modifier $modifier;
    public final float $size;
    public final int $length;
    public final b_2 $painter;

    public ShakeUpdateBlock(final boolean shaking, final Modifier modifier, final float size, final int length, final b_2 painter, final int changed) {
        this.$shaking = shaking;
        this.$modifier = modifier;
        this.$size = size;
        this.$length = length;
        this.$painter = painter;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // The flags come from the constant 24577 passed through updateChangedFlags, not from a
        // stored field.
        ShakeKt.HorizontalShake(
                this.$shaking,
                this.$modifier,
                this.$size,
                this.$length,
                this.$painter,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(24577)
        );
        return Unit.INSTANCE;
    }
}
