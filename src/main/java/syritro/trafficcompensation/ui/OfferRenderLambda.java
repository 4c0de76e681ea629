/*
 * Packs one of four Compose calls into a function of Composer and flags, chosen by kind, with up
 * to three captured objects. Kind 0 shows the traffic-compensation error screen, 1 the login
 * footer, 2 the dashboard notification section, and every other kind the offer card. Each branch
 * casts its captured objects, computes flags from a fixed constant and ignores the flags value the
 * caller passes.
 */
package syritro.trafficcompensation.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.dashboard.NotificationList;
import app.dashboard.viewholders.FmcOffersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import localization.Translator;

import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix;

import mobileid.login.LoginView;

import ui.dashboard.components.DashboardNotificationSectionKt;
import ui.login.content.LoginFooterContentKt;

public final class OfferRenderLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * In the general form the first int argument is ignored and i2 selects the branch, so callers
     * must order first, second and third to match that branch's casts.
     */
    public OfferRenderLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * In the offer form kind is fixed at 3, which reaches the default branch. The callback goes in
     * second and the offer in first, matching the casts there, and i is ignored.
     */
    public OfferRenderLambda(Function0 function0, SolsaRix.OfferV2 offerV2, Modifier modifier, int i) {
        this.kind = 3;
        this.second = function0;
        this.first = offerV2;
        this.third = modifier;
    }

    // kind selects which composable is rendered
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int u = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 function0 = (Function0) second;
                Function0 function02 = (Function0) third;
                TrafficCompensationErrorScreen.showError((Translator) first, function0, function02, composer, u);
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int u = RecomposeScopeImplKt.updateChangedFlags(385);
                Function0 function0 = (Function0) second;
                Modifier modifier = (Modifier) third;
                LoginFooterContentKt.LoginFooterContent((LoginView.State) first, function0, modifier, composer, u);
                return Unit.INSTANCE;
            }
            case 2 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int u = RecomposeScopeImplKt.updateChangedFlags(1);
                NotificationList notificationList = (NotificationList) second;
                Modifier modifier = (Modifier) third;
                // The trailing 0 is DashboardNotificationSection's final int argument, separate
                // from the flags u.
                DashboardNotificationSectionKt.DashboardNotificationSection((Function2) first, notificationList, modifier, composer, u, 0);
                return Unit.INSTANCE;
            }
            // Reached for kind 3 and for any kind above 2 or below 0.
            default -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int u = RecomposeScopeImplKt.updateChangedFlags(385);
                SolsaRix.OfferV2 offerV2 = (SolsaRix.OfferV2) first;
                Modifier modifier = (Modifier) third;
                FmcOffersKt.SolsaRixV2((Function0) second, offerV2, modifier, composer, u);
                return Unit.INSTANCE;
            }
        }
    }
}
