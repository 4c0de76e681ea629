package app.forte.ui;

import Tg.B_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.function.a_2;
import app.di.function.p_2;

import gf.A_2;

/**
 * Wraps a call to ForteErrorScreen as a two-argument composable, reusing the values captured at
 * construction.
 */
public final class ActionDialogContent
implements p_2 {
    public final boolean enabled;
    public final String label;
    public final Modifier modifier;
    public final a_2 primaryAction;
    public final a_2 secondaryAction;

    // the changed flags argument is not stored; fixed flags are passed on invoke
    public ActionDialogContent(a_2 function0, a_2 function02, Modifier modifier, String string, boolean bl, int changedFlags) {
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
        a_2 function0 = this.primaryAction;
        a_2 function02 = this.secondaryAction;
        Modifier modifier = this.modifier;
        String string = this.label;
        boolean bl = this.enabled;
        ForteErrorScreenKt.ForteErrorScreen(function0, function02, modifier, string, bl, composer, B_2.t(0x181));
        return A_2.a;
    }
}
