/*
 * Re-runs TalroVoBestMomentLayout with five stored values whenever Compose invokes it with a
 * Composer, ignoring the second argument; it behaves the same as ProductCardContent.
 */
package app.showcase.talrovo;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.sport.model.RailItems;

import kotlin.Unit;

public final class ProductCardLambda implements Function2 {
    public final RailItems model;
    public final Function1 onAction;
    public final Function1 onDismiss;
    /**
     * Holds the Modifier.Companion passed as the layout's fourth argument, so only the companion
     * modifier can be given here.
     */
    public final Modifier.Companion alignment;
    public final float spacing;

    /**
     * The trailing int is discarded; all five captured values are passed unchanged to
     * TalroVoBestMomentLayout.
     */
    public ProductCardLambda(RailItems modelValue, Function1 onActionValue, Function1 onDismissValue, Modifier.Companion modifierValue, float spacingValue, int i) {
        this.model = modelValue;
        this.onAction = onActionValue;
        this.onDismiss = onDismissValue;
        this.alignment = modifierValue;
        this.spacing = spacingValue;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // The fixed flag input 1 means each restart computes the same flags regardless of what the
        // caller passes.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
        TalroVoBestMomentLayoutKt.TalroVoBestMomentLayout(this.model, this.onAction, this.onDismiss, this.alignment, this.spacing, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
