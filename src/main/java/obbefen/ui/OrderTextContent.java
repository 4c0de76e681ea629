/*
 * Keeps all the arguments of a WeldeTecOrderStatus call from ObbeFenContentKt, including the
 * caller's change flags and a trailing index int. They are forwarded unchanged except for the
 * flags, which get bit 0 set.
 */
package obbefen.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrder;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

/**
 * Wraps one call to WeldeTecOrderStatus, holding its arguments, so it can be run later with a
 * composer and an Integer of change flags.
 */
public final class OrderTextContent implements Function2 {
    public final WeldeTecOrder.OrderStatus order;
    public final String text;
    public final Modifier modifier;
    public final Shape colors;
    public final boolean enabled;
    public final TextStyle shape;
    /**
     * These are the caller's flags. Bit 0 is ORed in on each invocation, so 0 becomes 1 and 6
     * becomes 7.
     */
    public final int changed;
    /**
     * Passed as the last argument of WeldeTecOrderStatus, after the flags, and never altered here.
     */
    public final int index;

    public OrderTextContent(WeldeTecOrder.OrderStatus order, String text, Modifier modifier, Shape colors, boolean enabled, TextStyle shape, int changed, int index) {
        this.order = order;
        this.text = text;
        this.modifier = modifier;
        this.colors = colors;
        this.enabled = enabled;
        this.shape = shape;
        this.changed = changed;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The Integer argument is only type-checked by the cast, and the stored changed field, not
        // that value, decides the flags passed on.
        int newChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        TextStyle shape = this.shape;
        int index = this.index;
        ObbeFenContentKt.WeldeTecOrderStatus(order, text, modifier, colors, enabled, shape, composer, newChanged, index);
        return Unit.INSTANCE;
    }
}
