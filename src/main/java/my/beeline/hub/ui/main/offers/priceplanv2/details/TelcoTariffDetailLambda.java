/*
 * Renders the tariff offer detail screen for TelcoTariffDetailActivity as Compose content. Each
 * call either skips because Compose reports nothing changed, or passes the activity's lazily
 * created offer component to TelcoTariffDetailContent with a full-size modifier, wrapped in trace
 * events while tracing is on.
 */
package my.beeline.hub.ui.main.offers.priceplanv2.details;

import AE.TariffComposables;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.tariff2.TariffOfferComponent;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TelcoTariffDetailLambda implements Function2 {
    public final TelcoTariffDetailActivity activity;

    public TelcoTariffDetailLambda(TelcoTariffDetailActivity telcoTariffDetailActivity) {
        this.activity = telcoTariffDetailActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) obj2).intValue();
        // When the low two bits of the changed mask equal 2 and the composer allows skipping, the
        // earlier output is kept by jumping to the group end. No trace event has started at this
        // point, so none has to be ended.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-488830626, changedFlags, -1, "my.beeline.hub.ui.main.offers.priceplanv2.details.TelcoTariffDetailActivity.onCreate.<anonymous>.<anonymous> (TelcoTariffDetailActivity.kt:55)");
        }
        // contentLazy is a kotlin Lazy, so the first pass creates the component and every later
        // pass gets that same instance back.
        TariffComposables.TelcoTariffDetailContent((TariffOfferComponent) this.activity.contentLazy.getValue(), SizeKt.fillMaxSize(Modifier.Companion, 1.0f), composer, 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
