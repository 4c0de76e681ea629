/*
 * Stores the arguments of a dateFilterBottomSheet call and repeats that call each time it is
 * invoked with a composer and an Integer of change flags. The callbacks onChange, onDone, onSelect
 * and onDismiss are handed over as stored, so the sheet reports back through whatever the creator
 * supplied.
 */
package obbefen.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.feature.elmetix.ObbeFenComponent;

public final class ConfigurableContent implements Function2 {
    public final ObbeFenComponent.State.Localization params;
    public final FilterState state;
    public final Function1 onChange;
    public final Function0 onDone;
    public final Function1 onSelect;
    /**
     * Typed as Modifier.Companion, so only the bare companion object can be held here, not a
     * chained modifier.
     */
    public final Modifier.Companion modifier;
    public final Function0 onDismiss;

    public ConfigurableContent(ObbeFenComponent.State.Localization params, FilterState state, Function1 onChange, Function0 onDone, Function1 onSelect, Modifier.Companion modifier, Function0 onDismiss, int mask) {
        this.params = params;
        this.state = state;
        this.onChange = onChange;
        this.onDone = onDone;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags passed on are always 1, which is bit 0 alone. The received Integer is only
        // checked by the cast, and its value is not used.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        Modifier.Companion modifier = this.modifier;
        Function0 onDismiss = this.onDismiss;
        WeldeTecOrderFilterBottomSheetsKt.dateFilterBottomSheet(params, state, onChange, onDone, onSelect, modifier, onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
