/*
 * Composes the services screen for a list of offers and wires three callbacks from a
 * PricePlanPaymentHolder. Each callback is created once and remembered in its own replace group.
 * It is rebuilt only when the holder changes or the slot is still empty. The offers are wrapped in
 * a new ServiceList on every run. The screen is called with a null Translator so that its default
 * is used.
 */
package weldetec.services;

import app.callbacks3.MultiActionFunction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import buynumber.result.ClickLambda;

import app.screens.ActionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import my.beeline.hub.coredata.models.OfferData;

public final class ServicesScreenLambda implements Function2 {
    public final List<OfferData> $offers;
    public final PricePlanPaymentHolder $screenCallbacks;

    public ServicesScreenLambda(List<OfferData> list, PricePlanPaymentHolder pricePlanPaymentHolder) {
        this.$offers = list;
        this.$screenCallbacks = pricePlanPaymentHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(180690143, changed, -1, "my.beeline.hub.ui.dashboard.presentation.weldetec.services.WeldeTecServicesFragment.onCreateView.<anonymous>.<anonymous> (WeldeTecServicesFragment.kt:41)");
            }
            // A new wrapper is made each time the body runs; the list itself is passed through as
            // given.
            ServiceList serviceList = new ServiceList(this.$offers);
            composer.startReplaceGroup(5004770);
            PricePlanPaymentHolder pricePlanPaymentHolder = this.$screenCallbacks;
            boolean holderChanged = composer.changed(pricePlanPaymentHolder);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Recreates the callback when the composer reports a different holder, or when the
            // slot holds the empty marker as on first composition. Otherwise the remembered
            // instance is reused, so the screen sees a stable function.
            if (holderChanged || remembered == empty) {
                remembered = new MultiActionFunction(6, pricePlanPaymentHolder);
                composer.updateRememberedValue(remembered);
            }
            Function1 function1 = (Function1) remembered;
            composer.endReplaceGroup();
            // Each remember sits in its own group with the same key. The three groups must keep
            // this order, because remembered values are matched by position.
            composer.startReplaceGroup(5004770);
            boolean holderChanged2 = composer.changed(pricePlanPaymentHolder);
            Object remembered2 = composer.rememberedValue();
            if (holderChanged2 || remembered2 == empty) {
                remembered2 = new ActionHandler(1, pricePlanPaymentHolder);
                composer.updateRememberedValue(remembered2);
            }
            Function2 function2 = (Function2) remembered2;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean holderChanged3 = composer.changed(pricePlanPaymentHolder);
            Object remembered3 = composer.rememberedValue();
            if (holderChanged3 || remembered3 == empty) {
                remembered3 = new ClickLambda(1, pricePlanPaymentHolder);
                composer.updateRememberedValue(remembered3);
            }
            Function0 function0 = (Function0) remembered3;
            composer.endReplaceGroup();
            // Default mask 16 sets only bit 4, so the fifth argument, the null Translator, is
            // replaced by its default; the changed mask passed is 0.
            WeldeTecServicesScreen.servicesScreen(serviceList, function1, function2, function0, null, composer, 0, 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
