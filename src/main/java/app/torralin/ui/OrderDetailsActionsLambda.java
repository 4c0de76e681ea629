/*
 * Captures the order details state, the locale and two callbacks, so that Compose can later call
 * TopBar again with them through this Function2. invoke checks only that the incoming flag value
 * is an Integer and otherwise ignores it. It calls TopBar with flags derived from a constant 1.
 */
package app.torralin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.feature.torralin.WeldeTecOrderDetailsComponent;

import java.util.Locale;

public final class OrderDetailsActionsLambda implements Function2 {
    public final WeldeTecOrderDetailsComponent.State2 state;
    public final Locale locale;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;

    public OrderDetailsActionsLambda(WeldeTecOrderDetailsComponent.State2 state1, Locale locale1, Function0 onPrimaryAction1, Function0 onSecondaryAction1, int changedFlags) {
        this.state = state1;
        this.locale = locale1;
        this.onPrimaryAction = onPrimaryAction1;
        this.onSecondaryAction = onSecondaryAction1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The constant 1 is used instead of the incoming value and sets only the lowest bit.
        // Compose reads that bit as forcing TopBar to run rather than skip.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        Locale locale1 = this.locale;
        Function0 onPrimary = this.onPrimaryAction;
        Function0 onSecondary = this.onSecondaryAction;
        // The callbacks keep their constructor order, so the primary action goes to TopBar third
        // and the secondary action fourth.
        WeldeTecOrderDetailsContentKt.TopBar(this.state, locale1, onPrimary, onSecondary, composer, changed);
        return Unit.INSTANCE;
    }
}
