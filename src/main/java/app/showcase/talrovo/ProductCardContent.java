/*
 * Calls TalroVoBestMomentLayout again with the five values captured at construction, using the
 * Composer that Compose passes as the first argument; the second argument is never read.
 */
package app.showcase.talrovo;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.sport.model.RailItems;

import kotlin.Unit;

public final class ProductCardContent implements Function2 {
    public final RailItems model;
    public final Function1 onAction;
    public final Function1 onDismiss;
    public final Modifier.Companion alignment;
    public final float spacing;

    /**
     * The trailing int is not kept; the order of the stored fields matches the layout's parameter
     * order.
     */
    public ProductCardContent(RailItems model, Function1 onAction, Function1 onDismiss, Modifier.Companion alignment, float spacing, int i) {
        this.model = model;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.alignment = alignment;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer)p1;
        // Flags are computed from the constant 1, not from p2.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
        TalroVoBestMomentLayoutKt.TalroVoBestMomentLayout(this.model, this.onAction, this.onDismiss, this.alignment, this.spacing, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
