/*
 * Function2 that calls ForteErrorScreen again with the two callbacks, modifier, label and enabled
 * flag captured at construction. The composer comes from the first invoke argument. The second
 * argument is unboxed but its value is ignored, and invoke returns Unit.
 */
package app.forte.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ActionDialogContent
implements Function2 {
    public final boolean enabled;
    public final String label;
    public final Modifier modifier;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;

    // the changed flags argument is not stored; fixed flags are passed on invoke
    public ActionDialogContent(Function0 function0, Function0 function02, Modifier modifier, String string, boolean bl, int changedFlags) {
        this.primaryAction = function0;
        this.secondaryAction = function02;
        this.modifier = modifier;
        this.label = string;
        this.enabled = bl;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        Function0 function0 = this.primaryAction;
        Function0 function02 = this.secondaryAction;
        Modifier modifier = this.modifier;
        String string = this.label;
        boolean bl = this.enabled;
        // 0x181 is 385, binary 110000001, so its lowest bit is already set. The captured values go
        // over in the order the constructor took them.
        ForteErrorScreenKt.ForteErrorScreen(function0, function02, modifier, string, bl, composer, RecomposeScopeImplKt.updateChangedFlags(0x181));
        return Unit.INSTANCE;
    }
}
