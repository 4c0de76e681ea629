/*
 * Re-runs Divider with the arguments captured when the restart group ended, ignoring the changed
 * value passed to invoke.
 */
package ui.divider;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class DividerLambda implements Function2 {

    public final Modifier modifier;
    public final long color;
    public final float thickness;
    public final int changed;
    public final int defaultFlags;

    public DividerLambda(float f, int i, int i2, long j, Modifier modifier) {
        this.modifier = modifier;
        this.color = j;
        this.thickness = f;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Composer composer = (Composer) composerParam;
        // Bit 0 is ORed into the captured changed before it goes through updateChangedFlags.
        // defaultFlags pass through unchanged, so Divider can still tell which values were
        // originally omitted.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        float f = this.thickness;
        int i = this.defaultFlags;
        Modifier modifier = this.modifier;
        DividerKt.Divider(f, $changed, i, this.color, composer, modifier);
        return Unit.INSTANCE;
    }
}
