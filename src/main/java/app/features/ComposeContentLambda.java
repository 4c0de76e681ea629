/*
 * Emits one of three pieces of composable content, chosen by the kind passed at construction: an
 * alert buttons row, an icon button, or alert text. details carries the one input each case needs,
 * a click callback for the first two and a string for the last, so callers must pair kind with a
 * value of the matching type. Every case runs the same steps in the same order: skip if allowed,
 * start a trace event while tracing, emit the content, then end the trace.
 */
package app.features;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import my.beeline.hub.designsystem.component.alerts.AlertKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import designsystem.buttons.InitiumIconButtonKt;

import kotlin.Unit;


import obtetec.screens.LsPinScreenSingletons;

import kotlin.jvm.functions.Function2;

// Shared composable content lambda; kind selects which content is emitted.
public final class ComposeContentLambda implements Function2 {
    /**
     * Cast on each call to Function0 when kind is 0 or 1 and to String otherwise; a value of
     * another type throws ClassCastException.
     */
    public final Object details;
    /**
     * 0 selects the buttons row, 1 the icon button, and any other value the alert text.
     */
    public final int kind;

    public ComposeContentLambda(int kind, Object details) {
        this.kind = kind;
        this.details = details;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                int changed = ((Number) changedObj).intValue();
                // When the low two bits of changed equal 2, no input changed, so a skipping
                // composer jumps over the group and nothing is emitted.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-109540665, changed, -1, "my.beeline.hub.feature.mnp.delivery.ErrorComponent.<anonymous> (ErrorComponent.kt:21)");
                }
                // Wraps the callback in ErrorButtonsRow and remembers it as a composable lambda
                // under a fixed key, so recompositions hand the row the same lambda.
                AlertKt.InitiumAlertButtonsRow(null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1739449389, true, new ErrorButtonsRow((kotlin.jvm.functions.Function0) this.details), composer, 54), composer, 48, 1);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                int changed2 = ((Number) changedObj).intValue();
                if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1706447304, changed2, -1, "my.beeline.hub.features.obtetec.ui.screens.LsPinScreen.<anonymous>.<anonymous> (LsPinScreen.kt:101)");
                }
                androidx.compose.runtime.internal.ComposableLambdaImpl iconContent = LsPinScreenSingletons.backButtonLambda;
                // The callback becomes the button's click action and the shared backButtonLambda
                // supplies its icon.
                InitiumIconButtonKt.InitiumIconButton((kotlin.jvm.functions.Function0) this.details, null, false, null, (Function2) iconContent, composer2, 24576, 14);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerObj;
                int changed3 = ((Number) changedObj).intValue();
                if ((changed3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(316183359, changed3, -1, "my.beeline.hub.designsystem.component.alerts.InitiumTextAlert.<anonymous>.<anonymous> (Alert.kt:74)");
                }
                // Shows details as the alert text and leaves the second parameter at its default.
                AlertKt.InitiumTextAlertText((String) this.details, null, composer3, 0, 2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
