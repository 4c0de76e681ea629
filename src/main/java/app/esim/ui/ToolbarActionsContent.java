/*
 * Acts as a composable slot body chosen by kind, with payload cast per branch to a Function0 click
 * action, a Translator or a RecommendationsActions. Every branch has the same shape: read the
 * Composer and flags, skip when allowed, otherwise open a trace, emit an icon button or text,
 * close the trace, and return Unit.INSTANCE. Only the last branch keeps state in the composition,
 * a remembered back action.
 */
package app.esim.ui;

import app.callbacks2.BackActionRef;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import syritro.recommendations.SyriTroComposableSingletons;
import syritro.recommendations.RecommendationsActions;

import localization.Translator;

import designsystem.buttons.InitiumIconButtonKt;
import app.designsystem.text.TextKt;

/**
 * Toolbar slot content: the eSIM QR back button (kind 0), the diagnostics title (kind 1) and the
 * recommendations back button (other kinds).
 */
public final class ToolbarActionsContent implements Function2 {

    /**
     * 0 and 1 pick their cases and any other value falls to the recommendations branch; payload
     * must match that choice or invoke throws ClassCastException.
     */
    public final int kind;
    public final Object payload;

    public ToolbarActionsContent(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer comp = (Composer) p1;
                int flags = ((Number) p2).intValue();
                // Low flag bits equal to 2 mean unchanged, and drawing is skipped only then and
                // only when the composer allows it.
                if ((flags & 3) != 2 || !comp.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-966053714, flags, -1, "my.beeline.hub.feature.esim.qr.component.ToolbarComponent.<anonymous> (ToolbarComponent.kt:29)");
                    }
                    // The payload itself is the click handler, and the icon is the shared backIcon
                    // lambda rather than one built per call.
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) payload;
                    androidx.compose.runtime.internal.ComposableLambdaImpl content = ComposableSingletons.backIcon;
                    InitiumIconButtonKt.InitiumIconButton(
                            action, null, false, null, (Function2) content, comp, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer comp = (Composer) p1;
                int flags = ((Number) p2).intValue();
                if ((flags & 3) != 2 || !comp.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2071458249, flags, -1, "my.beeline.android.syritro.features.problem.ui.SyriTroProblemScreen.<anonymous>.<anonymous> (SyriTroProblemScreen.kt:63)");
                    }
                    Translator translator = (Translator) payload;
                    // The title is looked up under the fixed key syritro.diagnostic.title every
                    // time the body runs.
                    String str = translator.translate("syritro.diagnostic.title");

                    TextKt.Text(str, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer comp = (Composer) p1;
                int flags = ((Number) p2).intValue();
                if ((flags & 3) != 2 || !comp.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-466379887, flags, -1, "my.beeline.android.syritro.features.recommendations.SyriTroRecommendationsScreen.<anonymous>.<anonymous> (SyriTroRecommendationsScreen.kt:41)");
                    }
                    // Opens the group with key 5004770 for the remembered value; endReplaceGroup
                    // below closes it.
                    comp.startReplaceGroup(5004770);
                    RecommendationsActions actions = (RecommendationsActions) payload;
                    // changedInstance compares the payload with the instance seen at the last
                    // composition, so a different RecommendationsActions object replaces the
                    // remembered action.
                    boolean changed = comp.changedInstance(actions);
                    Object rememberKey = comp.rememberedValue();

                    // Remembered back action, recreated only when the actions object changes
                    if (changed || rememberKey == Composer.Companion.getEmpty()) {
                        // Composer.Companion.getEmpty marks a slot with nothing remembered yet, so
                        // the first composition also creates the BackActionRef here.
                        rememberKey = new BackActionRef(2, actions);
                        comp.updateRememberedValue(rememberKey);
                    }

                    // The remembered value is cast to KFunction and then to Function0 for the
                    // button, so BackActionRef must implement both.
                    kotlin.reflect.KFunction action = (kotlin.reflect.KFunction) rememberKey;
                    comp.endReplaceGroup();
                    // Same button call as kind 0, but the icon comes from
                    // SyriTroComposableSingletons.backButtonLambda.
                    InitiumIconButtonKt.InitiumIconButton(
                            ((kotlin.jvm.functions.Function0) action), null, false, null, (Function2) SyriTroComposableSingletons.backButtonLambda, comp, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    comp.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

}
