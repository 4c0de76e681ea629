/*
 * One restart lambda class serves two composables, chosen by kind. Kind 0 calls SuperPowerBanner
 * again with four strings, a TextColorPalette, a click handler and the modifier. Any other kind
 * calls CardList again with a payment locale, a date, a provider, two callbacks, a click handler
 * and the modifier. The five untyped slots hold the arguments in call order and are cast back on
 * each invoke, so the types stored at construction must match the kind.
 */
package app.fullscreen.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import valvono.flow.CardListKt;
import my.beeline.hub.coredata.models.TextColorPalette;
import payment4.PaymentProvider;
import app.partners.paymentstatus.PaymentView;

public final class ComposableCallLambda implements uf.p_2 {

    /**
     * Only 0 selects the banner branch; every other value takes the CardList path.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final uf.a_2 onClick;

    public final Modifier modifier;
    public final int changedFlags;

    public ComposableCallLambda(Object first, Object second, Object third, Object fourth, Object fifth, uf.a_2 onClick, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerValue;
                ((Number) changedValue).intValue();
                // Both branches reuse the flags captured at construction with the lowest bit set,
                // passed through Tg.B_2.t; the changed argument given to invoke is ignored.
                int updateChangedFlags = Tg.B_2.t(this.changedFlags | 1);
                String str = (String) this.first;
                String str2 = (String) this.second;
                String str3 = (String) this.third;
                String str4 = (String) this.fourth;
                TextColorPalette palette = (TextColorPalette) this.fifth;
                uf.a_2 function0 = this.onClick;
                // This branch casts to Modifier.Companion, so a chained modifier stored for kind 0
                // throws ClassCastException here.
                Modifier.Companion modifierCompanion = (Modifier.Companion) this.modifier;
                SuperPowerBannerKt.SuperPowerBanner(str, str2, str3, str4, palette, function0, modifierCompanion, composer, updateChangedFlags);
                return gf.A_2.a;

            default:
                Composer composer2 = (Composer) composerValue;
                ((Number) changedValue).intValue();
                int updateChangedFlags2 = Tg.B_2.t(this.changedFlags | 1);
                PaymentView.BankCardPaymentLocale locale = (PaymentView.BankCardPaymentLocale) this.first;
                // The slot is cast to a boxed Long, so a null stored there reaches CardList
                // unchanged.
                Long date = (Long) this.second;
                PaymentProvider provider = (PaymentProvider) this.third;
                uf.l_2 function1 = (uf.l_2) this.fourth;
                uf.l_2 function12 = (uf.l_2) this.fifth;
                uf.a_2 function02 = this.onClick;
                Modifier modifier2 = this.modifier;
                CardListKt.CardList(locale, date, provider, function1, function12, function02, modifier2, composer2, updateChangedFlags2);
                return gf.A_2.a;
        }
    }
}
