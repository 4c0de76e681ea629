/*
 * Composable lambda that takes a Boolean and chooses between a minutes selector and a gigabytes
 * selector. Each branch reads availability from the exchange state. When the available amount is
 * zero or below, it shows an error text block from the localization state. Otherwise it draws
 * GigabyteSelectorSection bound to the shared counter state, with a remembered callback that
 * writes back to that state. Both branches share the counter state, and the localization state
 * supplies their labels and error texts.
 */
package io;

import app.callbacks2.ClickHandler;
import app.callbacks2.StateUpdateCallback;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.lifecycle.observers.ExchangeComponent;

import kotlin.Unit;

public final class ExchangeStepsLambda implements Function3 {
    public final MutableState $exchangeState;
    public final int $minGigabytes;
    public final int $minutesPerGb;
    public final int $stepSize;
    public final MutableIntState $this_withDefaults;
    public final MutableState $valueState;

    public ExchangeStepsLambda(MutableIntState mutableIntState, int i, int i2, int i3, MutableState mutableDpState, MutableState mutableDpState2) {
        this.$this_withDefaults = mutableIntState;
        this.$minutesPerGb = i;
        this.$stepSize = i2;
        this.$minGigabytes = i3;
        this.$exchangeState = mutableDpState;
        this.$valueState = mutableDpState2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When the changed bits for the Boolean are unset, bit 4 or bit 2 is set from
        // composer.a(booleanValue) before the skip test reads them.
        if ((intValue & 6) == 0) {
            intValue |= composer.a(booleanValue) ? 4 : 2;
        }
        // The group is skipped only when the changed bits report nothing new and the composer
        // permits skipping.
        if ((intValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(984287900, intValue, -1, "my.beeline.hub.feature.brarilia.ui.content.ExchangeContent.<anonymous>.<anonymous>.<anonymous> (ExchangeContent.kt:132)");
            }
            if (booleanValue) {
                // Each branch and sub-branch has its own replace group key, so flipping the
                // Boolean or the availability result does not reuse the other branch's remembered
                // values. Every start call has a matching end call on each path.
                composer.startReplaceGroup(1179195489);
                Modifier.Companion modifierCompanion = Modifier.Companion;
                MutableIntState mutableIntState = this.$this_withDefaults;
                int i = this.$minutesPerGb;
                MutableState mutableDpState = this.$valueState;
                State state2 = this.$exchangeState;
                ExchangeComponent.AvailableForExchangeModel availableForExchangeModel = ((ExchangeComponent.ExchangeState) state2.getValue()).availableForExchangeModel;
                // Without an availability model the minutes amount falls back to 10; a model
                // reporting 0 or less leads to the error block.
                int i4 = availableForExchangeModel != null ? availableForExchangeModel.availableMinutes : 10;
                if (i4 <= 0) {
                    composer.startReplaceGroup(1179366113);
                    // The minutes branch shows the internet error title and description from the
                    // localization state.
                    ExchangeContentKt.ErrorTextBlock(0, composer, null, ((ExchangeComponent.Localization) mutableDpState.getValue()).errorLocalization.internetTitle, ((ExchangeComponent.Localization) mutableDpState.getValue()).errorLocalization.internetDescription);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1179640835);
                    String str = ((ExchangeComponent.Localization) mutableDpState.getValue()).minutes;
                    // Both selectors are built with the same size modifier chain, using the bounds
                    // 120 and 280.
                    Modifier modifier2 = SizeKt.h(SizeKt.e(modifierCompanion, 1.0f), 120, 280);
                    composer.startReplaceGroup(5004770);
                    boolean M = composer.changedInstance(mutableIntState);
                    Object y = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The minutes callback is rebuilt only when the counter state instance changes
                    // or nothing has been remembered yet.
                    if (M || y == empty) {
                        y = new ClickHandler(9, mutableIntState);
                        composer.updateRememberedValue(y);
                    }
                    Function1 function1 = (Function1) y;
                    composer.endReplaceGroup();
                    // The available minutes are passed as the selector's amount, and minutesPerGb
                    // as its later int argument.
                    ExchangeContentKt.GigabyteSelectorSection(mutableIntState, str, i4, function1, modifier2, i, composer, 24576);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1180254604);
                MutableIntState mutableIntState2 = this.$this_withDefaults;
                int i6 = this.$stepSize;
                int i7 = this.$minGigabytes;
                MutableState mutableDpState2 = this.$valueState;
                State state22 = this.$exchangeState;
                ExchangeComponent.AvailableForExchangeModel availableForExchangeModel2 = ((ExchangeComponent.ExchangeState) state22.getValue()).availableForExchangeModel;
                // The gigabyte amount is the available gigabytes times stepSize, using 1 when
                // there is no model: 3 gigabytes with stepSize 2 gives 6.
                int intValue2 = (availableForExchangeModel2 != null ? availableForExchangeModel2.availableGigabytes.intValue() : 1) * i6;
                if (intValue2 <= 0) {
                    composer.startReplaceGroup(1180447145);
                    // The gigabyte branch shows the call error texts when that product is zero or
                    // below, for example when no gigabytes are available.
                    ExchangeContentKt.ErrorTextBlock(0, composer, null, ((ExchangeComponent.Localization) mutableDpState2.getValue()).errorLocalization.callTitle, ((ExchangeComponent.Localization) mutableDpState2.getValue()).errorLocalization.callDescription);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1180714365);
                    String str2 = ((ExchangeComponent.Localization) mutableDpState2.getValue()).gigabytes;
                    Modifier modifier22 = SizeKt.h(SizeKt.e(Modifier.Companion, 1.0f), 120, 280);
                    composer.startReplaceGroup(5004770);
                    boolean M2 = composer.changedInstance(mutableIntState2);
                    Object y2 = composer.rememberedValue();
                    if (M2 || y2 == Composer.Companion.getEmpty()) {
                        // This branch uses a StateUpdateCallback on the same counter state,
                        // remembered under the same rule as the minutes callback.
                        y2 = new StateUpdateCallback(12, mutableIntState2);
                        composer.updateRememberedValue(y2);
                    }
                    Function1 function12 = (Function1) y2;
                    composer.endReplaceGroup();
                    // minGigabytes goes into the argument slot that takes minutesPerGb in the
                    // other branch.
                    ExchangeContentKt.GigabyteSelectorSection(mutableIntState2, str2, intValue2, function12, modifier22, i7, composer, 24576);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
