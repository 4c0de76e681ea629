/*
 * Renders a spacer of the captured height when invoked as a Compose function. The field named mask
 * feeds the changed flags, with its lowest bit set, and the field named changed is passed through
 * as the final Spacer argument.
 */
package app.superpower.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class SpacerLambda implements Function2 {

    public final float height;
    public final int mask;
    public final int changed;

    public SpacerLambda(int mask, int changed, float height) {
        this.height = height;
        this.mask = mask;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Example: mask 4 gives 4 | 1 = 5 before updateChangedFlags; the second invoke argument
        // plays no part.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
        ComposeSurface.Spacer(this.height, composer, changedFlags, this.changed);
        return Unit.INSTANCE;
    }
}
