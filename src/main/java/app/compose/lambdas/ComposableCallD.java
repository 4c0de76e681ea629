/*
 * Captures a modifier, two L0.b_2 values, an f_2 shape, two longs and a float for a
 * SnackbarKt2.Snackbar call, and replays that call with the Composer given to invoke. There is no
 * default-bits word here, so the updated changed flags are the final argument. invoke returns
 * Unit.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import s0.f_2;

import kotlin.jvm.functions.Function2;

public final class ComposableCallD implements Function2 {

    public final Modifier modifier;
    public final L0.b_2 content;
    public final f_2 shape;
    public final long startOffset;
    public final long endOffset;
    public final float elevation;
    public final L0.b_2 background;
    public final int changedBits;

    public ComposableCallD(Modifier modifier2, L0.b_2 composableLambda, f_2 shape1,
                           long j, long j2, float f, L0.b_2 composableLambda2, int i) {
        this.modifier = modifier2;
        this.content = composableLambda;
        this.shape = shape1;
        this.startOffset = j;
        this.endOffset = j2;
        this.elevation = f;
        this.background = composableLambda2;
        this.changedBits = i;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();

        Modifier modifier2 = this.modifier;
        // content and background share the type L0.b_2 and go second and seventh; swapping them in
        // the constructor call would compile and silently exchange the two in the Snackbar call.
        L0.b_2 content = this.content;
        f_2 shape1 = this.shape;
        long j = this.startOffset;
        long j2 = this.endOffset;
        float f = this.elevation;
        L0.b_2 background = this.background;
        // OR with 1 marks the restart as forced; for example, changedBits 4 becomes 5 before
        // RecomposeScopeImplKt.updateChangedFlags.
        int composablesDefaultBits = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // The name composablesDefaultBits notwithstanding, it carries changed flags. The arguments
        // follow the constructor's order, with composer inserted just before the flags.
        SnackbarKt2.Snackbar(
                modifier2,
                content,
                shape1,
                j,
                j2,
                f,
                background,
                composer,
                composablesDefaultBits
        );
        return Unit.INSTANCE;
    }
}
