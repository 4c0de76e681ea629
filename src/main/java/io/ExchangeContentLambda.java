/*
 * Draws the exchange toolbar. Its back and info actions are wired to the component's onBackClick
 * and onInfoClick, and its title comes from the localization state's topBarTitle. Each action
 * reference is cached in the composer's remembered slots, so the same object is reused across
 * recompositions while the component instance stays the same.
 */
package io;

import bindings.FunctionRefWithKind;
import reflection.ActionRef;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.Modifier;

import app.composable.wrappers.FunctionRefAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.lifecycle.observers.DefaultExchangeComponent;
import app.lifecycle.observers.ExchangeComponent;

import balance.exchange.ui.ExchangeToolbarKt;

import kotlin.Unit;

public final class ExchangeContentLambda implements Function2 {
    public final DefaultExchangeComponent $exchangeInfo;
    public final MutableState $state;

    public ExchangeContentLambda(DefaultExchangeComponent defaultExchangeComponent, MutableState mutableDpState) {
        this.$exchangeInfo = defaultExchangeComponent;
        this.$state = mutableDpState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the changed bits report nothing new and the composer allows skipping, the whole
        // group is skipped and the previous output stays.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end sit behind the same check, so the two calls stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2104833675, intValue, -1, "my.beeline.hub.feature.brarilia.ui.content.ExchangeContent.<anonymous> (ExchangeContent.kt:91)");
            }
            Modifier modifier2 = Modifier.Companion;
            Modifier e = SizeKt.e(modifier2, 1.0f);
            // Each remembered callback lives in its own replace group. The start and end calls
            // must stay balanced and in this order, or the slot table hands back the wrong
            // remembered value.
            composer.startReplaceGroup(5004770);
            DefaultExchangeComponent defaultExchangeComponent = this.$exchangeInfo;
            boolean M = composer.changedInstance(defaultExchangeComponent);
            Object y = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The reference is rebuilt only when a different component instance arrives or the
            // slot is still empty; otherwise the remembered one is reused.
            if (M || y == empty) {
                FunctionRefAdapter functionRefAdapter = new FunctionRefAdapter(0, defaultExchangeComponent, ExchangeComponent.class, "onBackClick", "onBackClick()V", 0, 3);
                composer.updateRememberedValue(functionRefAdapter);
                y = functionRefAdapter;
            }
            ActionRef actionRef = (ActionRef) y;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            // The info action follows the same caching rule, keyed on the same component instance.
            boolean M2 = composer.changedInstance(defaultExchangeComponent);
            Object y2 = composer.rememberedValue();
            if (M2 || y2 == empty) {
                FunctionRefWithKind functionRefWithKind = new FunctionRefWithKind(0, defaultExchangeComponent, ExchangeComponent.class, "onInfoClick", "onInfoClick()V", 0, 2);
                composer.updateRememberedValue(functionRefWithKind);
                y2 = functionRefWithKind;
            }
            ActionRef actionRef2 = (ActionRef) y2;
            composer.endReplaceGroup();
            // The remembered values are cast to Function0 for the toolbar. The title is read from
            // state during composition, so a localization change recomposes this lambda.
            ExchangeToolbarKt.ExchangeToolbar(3072, composer, e, ((ExchangeComponent.Localization) this.$state.getValue()).topBarTitle, (Function0) actionRef, (Function0) actionRef2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
