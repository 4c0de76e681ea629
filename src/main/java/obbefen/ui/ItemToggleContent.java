/*
 * Holds the arguments of one dateRangeFilterItem call for a single date-range item and replays
 * them each time it is invoked with a composer and an Integer of change flags.
 */
package obbefen.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.feature.elmetix.ObbeFenComponent;

public final class ItemToggleContent implements Function2 {
    public final ObbeFenComponent.State.WeldeTecOrderDateRange item;
    public final boolean flag;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Held as a ComposableLambda and passed to dateRangeFilterItem as is.
     */
    public final ComposableLambda tint;

    public ItemToggleContent(ObbeFenComponent.State.WeldeTecOrderDateRange item, boolean flag, Function0 onClick, Modifier modifier, boolean enabled, ComposableLambda tint, int mask) {
        this.item = item;
        this.flag = flag;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Passes flags of 1, which is bit 0 alone. The incoming Integer is only type-checked by
        // the cast, so a null or non-Integer argument throws here.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        boolean enabled = this.enabled;
        ComposableLambda tint = this.tint;
        WeldeTecOrderFilterBottomSheetsKt.dateRangeFilterItem(item, flag, onClick, modifier, enabled, tint, composer, changed);
        return Unit.INSTANCE;
    }
}
