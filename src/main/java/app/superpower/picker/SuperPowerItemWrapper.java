/*
 * Restart lambda that runs SPRadioButton again with the captured item, the selected and enabled
 * flags, the click handler and the defaults when Compose recomposes its scope.
 */
package app.superpower.picker;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import my.beeline.hub.data.models.superpower.SuperPower;
import my.beeline.hub.ui.main.offers.tariffdetail.SuperPowersPickerKtKt;

public final class SuperPowerItemWrapper implements Function2 {
    public final SuperPower superPower;
    public final boolean selected;
    public final boolean enabled;
    public final Function1 onClick;
    public final int changed;
    public final int defaults;

    public SuperPowerItemWrapper(SuperPower superPower, boolean selected, boolean enabled, Function1 onClick, int changed, int defaults) {
        this.superPower = superPower;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object intParam) {
        Composer composer = (Composer) composerArg;
        // OR-ing 1 into the saved changed flags sets bit 0, so a saved 2 becomes 3 and no longer
        // matches a (flags & 3) == 2 skip check. The incoming int argument is ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SuperPowersPickerKtKt.SPRadioButton(this.superPower, this.selected, this.enabled, this.onClick, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
