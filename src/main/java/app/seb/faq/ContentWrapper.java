/*
 * Recomposition callback that calls SebDetailsScreen again with the captured component and
 * modifier. invoke takes the Composer as its first argument and ignores the second.
 */
package app.seb.faq;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import app.seb.invite2.SebInviteComponent;

public final class ContentWrapper implements Function2 {
    public final SebInviteComponent $model;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    public ContentWrapper(SebInviteComponent sebInviteComponent, Modifier modifier, int i, int i2) {
        this.$model = sebInviteComponent;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        // Bit 1 is ORed into the stored changed bits before updateChangedFlags, so a stored 2
        // reaches it as 3. $$default is passed on unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Modifier $modifier = this.$modifier;
        int i2 = this.$$default;
        SebDetailsScreenKt.SebDetailsScreen(this.$model, $modifier, $composer, flags, i2);
        return Unit.INSTANCE;
    }
}
