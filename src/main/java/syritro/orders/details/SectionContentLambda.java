/*
 * Composable callback that redraws OrderContactsSection from a translator, an order UI model, a
 * modifier, an enabled flag and a click callback captured at construction. Each call forwards them
 * unchanged and passes the stored changed flags with bit 0 set, so 4 becomes 5, through
 * updateChangedFlags.
 */
package syritro.orders.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.syritro.order.OrderUIModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import localization.Translator;

public final class SectionContentLambda implements Function2 {
    public final Translator model;
    public final OrderUIModel state;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function1 onClick;
    public final int changedFlags;

    public SectionContentLambda(Translator translator, OrderUIModel orderUIModel, Modifier modifier, boolean z, Function1 function1, int i) {
        this.model = translator;
        this.state = orderUIModel;
        this.modifier = modifier;
        this.enabled = z;
        this.onClick = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        SyriTroOrderContactsKt.OrderContactsSection(this.model, this.state, this.modifier, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
