/*
 * Renders one of five composables from three captured values when used as a Compose content
 * lambda. invoke takes the Composer as its first argument and ignores the second. It passes the
 * captured values, together with a changed mask built by updateChangedFlags, to the chosen
 * composable. Kinds 0 to 3 have their own cases, and any other kind renders SpecialOffer.
 */
package app.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.dashboard.SpecialOffer2;

import app.simply.card.JalleVio;

import app.games2.Game;

import app.seb.faq.SebDetailsScreenKt;

import showcase.games.ui.GameItemKt;

import my.beeline.hub.ui.beeline_pay_services.banners.BannersViewModel;

import ui.dashboard.components.SpecialOfferKt;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableCallLambda implements Function2 {
    public final int kind;
    /**
     * The roles of first, second and third depend on kind. For example, kind 1 uses first as the
     * Function0 handler, second as a String and third as the Modifier.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposableCallLambda(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int changedBitsFor;
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                // Kinds 0 and 3 build the mask from 1, and the other kinds build it from 385. The
                // constant is fixed per kind; the constructor's flags argument does not supply it.
                changedBitsFor = RecomposeScopeImplKt.updateChangedFlags(1);
                AccountRowClickListener.show((BannersViewModel) this.first, (Function1) this.second, (Function1) this.third, composer, changedBitsFor);
                return Unit.INSTANCE;
            case 1:
                changedBitsFor = RecomposeScopeImplKt.updateChangedFlags(385);
                SebDetailsScreenKt.TopBar(changedBitsFor, composer, (Modifier) this.third, (String) this.second, (Function0) this.first);
                return Unit.INSTANCE;
            case 2:
                changedBitsFor = RecomposeScopeImplKt.updateChangedFlags(385);
                // The two strings come from first and second in that order, and the Modifier comes
                // from third.
                JalleVio.jalleVio(changedBitsFor, composer, (Modifier) this.third, (String) this.first, (String) this.second);
                return Unit.INSTANCE;
            case 3:
                changedBitsFor = RecomposeScopeImplKt.updateChangedFlags(1);
                GameItemKt.GameItem((Game) this.first, (Function0) this.second, (Modifier) this.third, composer, changedBitsFor);
                return Unit.INSTANCE;
            default:
                changedBitsFor = RecomposeScopeImplKt.updateChangedFlags(385);
                SpecialOfferKt.SpecialOffer((Function0) this.first, (SpecialOffer2.SpecialOfferV1) this.second, (Modifier) this.third, composer, changedBitsFor);
                return Unit.INSTANCE;
        }
    }
}
