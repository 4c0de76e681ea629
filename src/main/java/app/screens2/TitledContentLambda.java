/*
 * Re-renders ProfileSettingsContentKt.UserAddressBlockContent with the captured title, subtitle
 * and modifier. The int passed to invoke is ignored. The stored $$changed flags go through
 * updateChangedFlags with the lowest bit set, and $$default is forwarded unchanged, so repeated
 * runs differ only in the composer supplied.
 */
package app.screens2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TitledContentLambda implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$default;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ String $subtitle;
    public final /* synthetic */ String $title;

    public TitledContentLambda(String str, String str2, Modifier modifier, int i, int i2) {
        this.$title = str;
        this.$subtitle = str2;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int iT = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Modifier modifier = this.$modifier;
        int i = this.$$default;
        ProfileSettingsContentKt.UserAddressBlockContent(this.$title, this.$subtitle, modifier, composer, iT, i);
        return Unit.INSTANCE;
    }
}
