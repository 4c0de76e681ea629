/*
 * A Compose callback that redraws PriceBlockKt.DiscountText with a string, the Modifier companion
 * and two captured ints. On each invocation it takes the Composer, sets the low bit of the changed
 * mask, updates it, and passes count as the final int argument.
 */
package app.velveria.component;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import my.beeline.hub.ui.tariff.component.PriceBlockKt;

public final class TextLambda implements Function2 {
    public final int changed;
    public final int count;
    public final String style;
    public final Modifier.Companion text;

    /**
     * The parameters come in a different order from the fields: the changed mask first, then
     * count, the modifier and the string.
     */
    public TextLambda(int i, int i2, Modifier.Companion companion, String str) {
        this.style = str;
        this.text = companion;
        this.changed = i;
        this.count = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, changed 6 becomes 7 before updateChangedFlags.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier.Companion companion = this.text;
        PriceBlockKt.DiscountText(this.style, companion, composer, iUpdateChangedFlags, this.count);
        return Unit.INSTANCE;
    }
}
