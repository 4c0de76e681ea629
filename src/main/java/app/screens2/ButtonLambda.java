/*
 * Re-renders ProfileSettingsContentKt.AutoPaymentBlockContent with the title, modifier, click
 * action and default mask it captured. Compose calls invoke with a Composer and an int that is
 * read and discarded. The stored $$changed flags, with their lowest bit set, are passed through
 * updateChangedFlags, so every re-run passes the same arguments apart from the composer.
 */
package app.screens2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ButtonLambda implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$default;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ Function0 $onClick;
    public final /* synthetic */ String $title;

    public ButtonLambda(int i, int i2, Modifier modifier, String str, Function0 function0) {
        this.$title = str;
        this.$modifier = modifier;
        this.$onClick = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int iT = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Function0 function0 = this.$onClick;
        int i = this.$$default;
        ProfileSettingsContentKt.AutoPaymentBlockContent(this.$title, this.$modifier, function0, composer, iT, i);
        return Unit.INSTANCE;
    }
}
