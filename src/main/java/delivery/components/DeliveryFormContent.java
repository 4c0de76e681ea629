/*
 * Re-invokes ExposedRegionsDropdownMenuBox with the read-only flag, value-change and focus
 * callbacks, current value, values name, ImmutableList of choices, click callback and modifier
 * captured at construction. Compose supplies only the composer through invoke; every other
 * argument comes from the final fields, so repeated calls rebuild the dropdown from the same
 * references.
 */
package delivery.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import my.beeline.hub.coredata.models.ImmutableList;

public final class DeliveryFormContent implements kotlin.jvm.functions.Function2 {
    public final Modifier.Companion $modifier;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final kotlin.jvm.functions.Function1 $onFocusChange;
    public final kotlin.jvm.functions.Function1 $onValueChange;
    public final boolean $readOnly;
    public final String $value;
    public final String $valuesName;
    public final ImmutableList $valuesSequence;

    public DeliveryFormContent(boolean readOnly, kotlin.jvm.functions.Function1 onValueChange, String value, String valuesName, kotlin.jvm.functions.Function1 onFocusChange, ImmutableList valuesSequence, kotlin.jvm.functions.Function0 onClick, Modifier.Companion modifier, int changed) {
        this.$readOnly = readOnly;
        this.$onValueChange = onValueChange;
        this.$value = value;
        this.$valuesName = valuesName;
        this.$onFocusChange = onFocusChange;
        this.$valuesSequence = valuesSequence;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flags come from updateChangedFlags applied to a fixed constant rather than from
        // changedArg, so every call passes the same flag value whatever Compose hands in.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1572913);
        String value = this.$value;
        ImmutableList valuesSequence = this.$valuesSequence;
        kotlin.jvm.functions.Function0 onClick = this.$onClick;
        Modifier.Companion modifier = this.$modifier;
        // Argument order must follow the dropdown's parameter list: readOnly, onValueChange,
        // value, valuesName, onFocusChange, valuesSequence, onClick, modifier. The constructor
        // takes them in that same order.
        ExposedRegionsDropdownMenuBoxKt.ExposedRegionsDropdownMenuBox(this.$readOnly, this.$onValueChange, value, this.$valuesName, this.$onFocusChange, valuesSequence, onClick, modifier, composer, flags, 0);
        return Unit.INSTANCE;
    }
}
