/*
 * Replays a VisitInfo call with the captured state, callback and modifier whenever Compose invokes
 * this Function2. The stored flags are reused with bit 0 forced on; for example, stored flags 4
 * become 5 before updateChangedFlags converts them.
 */
package app.torralin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.feature.torralin.WeldeTecOrderDetailsComponent;

public final class OrderDetailsSectionLambda implements Function2 {
    public final WeldeTecOrderDetailsComponent.State2 state;
    public final Function0 callback;
    public final Modifier modifier;
    public final int changedFlags;

    public OrderDetailsSectionLambda(WeldeTecOrderDetailsComponent.State2 state1, Function0 callback1, Modifier modifier1, int changedFlags1) {
        this.state = state1;
        this.callback = callback1;
        this.modifier = modifier1;
        this.changedFlags = changedFlags1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer is used. The second argument is checked to be an Integer and is
        // otherwise ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function0 callback1 = this.callback;
        Modifier modifier1 = this.modifier;
        // The arguments keep their constructor order: the state first, then the callback, then the
        // modifier.
        WeldeTecOrderDetailsContentKt.VisitInfo(this.state, callback1, modifier1, composer, changed);
        return Unit.INSTANCE;
    }
}
