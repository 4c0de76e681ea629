/*
 * Captures every argument of DeliveryScreen.DeliveryForm so that the form can be run again as a
 * Function2 of a composer and changed flags. The constructor's flags value is dropped. invoke
 * ignores the incoming integer and computes fresh flags on each call, so repeated invocations
 * always pass the same stored values.
 */
package app.buynumber.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.coredata.models.ImmutableList;

public final class DeliveryFormComposable implements Function2 {
    public final boolean enabled;
    public final Function1 onChange;
    public final String title;
    public final String hint;
    public final Function1 onSubmit;
    public final ImmutableList items;
    public final Function0 onCancel;
    public final Modifier.Companion modifier;

    public DeliveryFormComposable(boolean enabled, Function1 onChange, String title, String hint, Function1 onSubmit, ImmutableList items, Function0 onCancel, Modifier.Companion modifier, int flags) {
        this.enabled = enabled;
        this.onChange = onChange;
        this.title = title;
        this.hint = hint;
        this.onSubmit = onSubmit;
        this.items = items;
        this.onCancel = onCancel;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        obj = (Integer)obj2;
        ((Number)obj).intValue();
        // 1572913 is 0x180031. Bit 0 forces the call, and the other set bits are passed through
        // updateChangedFlags as fixed per-parameter state for the form's arguments.
        int changed = RecomposeScopeImplKt.updateChangedFlags(Integer.valueOf(1572913));
        DeliveryScreen.DeliveryForm(this.enabled, this.onChange, this.title, this.hint, this.onSubmit, this.items, this.onCancel, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }

}
