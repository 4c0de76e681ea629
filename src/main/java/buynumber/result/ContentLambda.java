package buynumber.result;

import Tg.B_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import gf.A_2;

import app.mnp.number.PhoneNumberComponentImpl;

import app.tariff2.TariffListComponent;

/**
 * Renders one of several screen contents, chosen by kind. Target has to be of the type that its
 * kind casts to, or invoke throws ClassCastException.
 */
public final class ContentLambda implements uf.p_2 {
    // Selects which of the merged lambda bodies runs
    public final int kind;
    public final Object target;
    public final Modifier modifier;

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
                // For this kind the modifier has to be exactly Modifier.Companion, because any
                // other modifier fails the cast.
                ChangePasswordViewModel.Content((ChangePasswordScreens) this.target, (Modifier.Companion) this.modifier, composer, B_2.t(1));
                return A_2.a;
            case 1:
                Modifier modifier = this.modifier;
                ((PhoneNumberComponentImpl) this.target).renderContent(modifier, composer, B_2.t(7));
                return A_2.a;
            case 2:
                Modifier modifier2 = this.modifier;
                app.traffic.ui.ZenriToContentKt.ZenriToContent((zenrito.ZenriToComponent) this.target, modifier2, composer, B_2.t(1));
                return A_2.a;
            // Any kind from 3 up renders the tariff list.
            default:
                ((TariffListComponent) this.target).renderContent(this.modifier, composer, B_2.t(7));
                return A_2.a;
        }
    }
}
