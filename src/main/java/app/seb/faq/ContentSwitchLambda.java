/*
 * Recomposition callback that, depending on kind, calls one of four composables with the captured
 * parameter and modifier. The parameter is cast per branch: Accordeon for BlockFaq, PaymentView
 * for TopUpContent, String for AttachAdvantageCard, and LoginScreenState for its own Content.
 * invoke takes the Composer as its first argument and ignores the second. Each branch passes fixed
 * changed bits rather than a captured value.
 */
package app.seb.faq;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import attachinfo.AttachAdvantageCardKt;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import mobileid.login.LoginScreenState;
import my.beeline.hub.coredata.models.Accordeon;
import app.partners.paymentstatus.PaymentView;
import app.ui.topup.TopUpContentKt;

public final class ContentSwitchLambda implements Function2 {
    // Selects which content is composed with the captured parameter.
    public final int kind;
    public final Modifier $modifier;
    public final Object $param;

    /**
     * The third int argument is dropped and only the fourth sets kind. If the kind and the
     * parameter type do not match, the cast in invoke throws ClassCastException.
     */
    public ContentSwitchLambda(Object obj, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.$param = obj;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) p0;
                BlockFaqKt.BlockFaq((Accordeon) this.$param, this.$modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) p0;
                TopUpContentKt.TopUpContent((PaymentView) this.$param, this.$modifier, $composer2, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 2:
                Composer $composer3 = (Composer) p0;
                // This branch also casts the modifier to Modifier.Companion, so it needs the
                // companion object itself rather than a chained modifier, and it passes 0 as the
                // last argument.
                AttachAdvantageCardKt.AttachAdvantageCard((String) this.$param, (Modifier.Companion) this.$modifier, $composer3, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            default:
                Composer $composer4 = (Composer) p0;
                ((LoginScreenState) this.$param).Content(this.$modifier, $composer4, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
