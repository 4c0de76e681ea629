/*
 * Composable callback that redraws ContactNumberSection with a translator, a title string, a
 * boolean flag and a click callback captured at construction, forwarding the stored changed flags
 * with bit 0 set.
 */
package syritro.orders.details;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import localization.Translator;

public final class TitledContentLambda implements Function2 {
    public final Translator model;
    public final String title;
    public final boolean state;
    public final Function1 onClick;
    public final int changed;

    public TitledContentLambda(Translator translator, String str, boolean z, Function1 function1, int i) {
        this.model = translator;
        this.title = str;
        this.state = z;
        this.onClick = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        ((Integer) i).getClass();
        // changed | 1 keeps every stored bit and adds bit 0: a stored 0 gives 1, while a stored 3
        // stays 3.
        SyriTroOrderContactNumberKt.ContactNumberSection(this.model, this.title, this.state, this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
