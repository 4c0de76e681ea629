/*
 * Packs the arguments for one of two composable calls into a single Function2, so a Compose host
 * can run it later with a Composer and an int. The type set at construction picks the branch. The
 * first, second and callback fields are stored as plain objects, and each branch casts them to the
 * types its target expects.
 */
package my.beeline.selfservice.ui.new_.welrenor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tariff.component.AdditionalFreeServiceBlockKt;

public final class WelreNorSwitchComposable implements Function2 {
    // Selects which of the two composables this instance runs.
    public final int type;
    /**
     * For type 0, first, second and callback are all Function0. For other types, first is a
     * String, second a List and callback a Function1.
     */
    public final Object first;
    public final Object second;
    public final Function callback;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public WelreNorSwitchComposable(Object first, Object second, Function callback, Modifier modifier, int changed, int defaults, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // This branch forwards the host's int and returns the helper's result directly.
                return ChangeSimBSKt.WelreNorSwitch$lambda$4((Function0) this.first, (Function0) this.second, (Function0) this.callback, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // This branch ignores the host's int. Instead it passes changed with its lowest
                // bit set through updateChangedFlags (for example, 6 becomes 7 before the update)
                // and returns Unit itself.
                AdditionalFreeServiceBlockKt.AdditionalFreeServiceBlock((String) this.first, (List) this.second, (Function1) this.callback, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
