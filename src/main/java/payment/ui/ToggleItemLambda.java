/*
 * Restart lambda for SimplePaymentProvider.renderProvider. It holds two strings, a numeric value,
 * a nullable flag, the enabled and selected states, click and long-click handlers, a modifier and
 * the caller's changed mask. When invoked with a composer, it renders the same provider row again.
 */
package payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleItemLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final double value;
    /**
     * Nullable and forwarded as given; only enabled and selected are primitive.
     */
    public final Boolean optionalFlag;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Modifier.Companion modifier;
    public final int changed;

    public ToggleItemLambda(String title, String subtitle, double value, Boolean optionalFlag, boolean enabled, boolean selected, Function0 onClick, Function0 onLongClick, Modifier.Companion modifier, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.optionalFlag = optionalFlag;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Number)p2).intValue();
        // Bit 0 is added to the stored mask so renderProvider treats the call as a replay.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String subtitle = this.subtitle;
        Function0 onLongClick = this.onLongClick;
        Modifier.Companion modifier = this.modifier;
        // The trailing 0 is the default mask, so every argument counts as explicitly supplied and
        // none of renderProvider's defaults are applied.
        SimplePaymentProvider.renderProvider(this.title, subtitle, this.value, this.optionalFlag, this.enabled, this.selected, this.onClick, onLongClick, modifier, composer, $changed, 0);
        return Unit.INSTANCE;
    }
}
