/*
 * Acts as a Function2 whose invoke receives a Composer and renders one of four contents, chosen by
 * kind, from the captured target and modifier. Kind 0 draws ChangePasswordViewModel content, kind
 * 1 a phone-number component, kind 2 a ZenriTo component, and any other kind a tariff list. The
 * target must match the type its branch casts to, or invoke throws ClassCastException.
 */
package buynumber.result;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.mnp.number.PhoneNumberComponentImpl;

import my.beeline.hub.ui.tariff.TariffListComponent;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    // Selects which of the merged lambda bodies runs
    public final int kind;
    public final Object target;
    public final Modifier modifier;

    /**
     * The changed argument is not stored; each branch passes its own fixed value through
     * updateChangedFlags instead.
     */
    public ContentLambda(Object target, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                // Kind 0 needs the modifier to be Modifier.Companion itself; any other Modifier
                // would fail this cast.
                ChangePasswordViewModel.Content((ChangePasswordScreens) this.target, (Modifier.Companion) this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = this.modifier;
                ((PhoneNumberComponentImpl) this.target).renderContent(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 2:
                Modifier modifier2 = this.modifier;
                app.traffic.ui.ZenriToContentKt.ZenriToContent((zenrito.ZenriToComponent) this.target, modifier2, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((TariffListComponent) this.target).renderContent(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
