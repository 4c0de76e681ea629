/*
 * Stores the arguments for AlertComposables.InitiumAlert and makes that call each time it is
 * invoked with a Composer. It mirrors ContentLambda, but title and text are L0.b_2 values rather
 * than strings, and the target is InitiumAlert rather than InitiumTextAlert. The fields are final
 * and set once, so every invocation passes identical values apart from the Composer.
 */
package app.compose3;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambdaWithPainters implements kotlin.jvm.functions.Function2 {
    public final L0.b_2 icon;
    public final androidx.compose.ui.e_2 modifier;
    public final L0.b_2 title;
    public final L0.b_2 text;
    public final kotlin.jvm.functions.Function0 onClick;
    public final s0.f_2 shape;
    public final long containerColor;
    public final long contentColor;
    public final U1.y_2 properties;
    public final int changed;
    public final int defaults;

    /**
     * Arguments are positional: j and j2 become containerColor and contentColor, and i and i2
     * become changed and defaults, in InitiumAlert's parameter order.
     */
    public ContentLambdaWithPainters(L0.b_2 composableLambda, androidx.compose.ui.e_2 modifier, L0.b_2 composableLambda3,
                                     L0.b_2 composableLambda4, kotlin.jvm.functions.Function0 function0, s0.f_2 shape,
                                     long j, long j2, U1.y_2 properties, int i, int i2) {
        this.icon = composableLambda;
        this.modifier = modifier;
        this.title = composableLambda3;
        this.text = composableLambda4;
        this.onClick = function0;
        this.shape = shape;
        this.containerColor = j;
        this.contentColor = j2;
        this.properties = properties;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // As in ContentLambda, the second argument is unboxed and ignored, so it must be a
        // non-null Number.
        androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is set only on a local copy, and this.changed keeps its constructor value
        // across calls.
        int updatedChanged = Tg.B_2.t(this.changed | 1);
        int defaults = this.defaults;
        L0.b_2 composableLambda = this.icon;
        U1.y_2 properties = this.properties;
        AlertComposables.InitiumAlert(composableLambda, this.modifier, this.title, this.text, this.onClick, this.shape,
                this.containerColor, this.contentColor, properties, it, updatedChanged, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
