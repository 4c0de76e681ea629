/*
 * Provides three composable bodies behind one Function2, chosen by $r8$classId, each casting the
 * single captured $actions to a different type. Id 0 shows the translated recommendations title
 * from a Translator, as BannersLambdas does for its top bar title. Id 1 calls a captured
 * ComposableLambdaImpl. Any other id draws an icon button whose click calls onBackClick on a
 * DefaultB2BConnectedRoamingServiceDetailsComponent. Every branch skips on a skippable
 * recomposition and records trace events only while tracing is enabled.
 */
package syritro.recommendations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.di.ClickRefFunction;

import app.designsystem.text.TextKt;

import app.roaming.connected.ComposableSingletons;

import designsystem.buttons.InitiumIconButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import localization.Translator;

import my.beeline.hub.feature.b2broaming.ui.connected.B2BConnectedRoamingServiceDetailsComponent;
import my.beeline.hub.feature.b2broaming.ui.connected.DefaultB2BConnectedRoamingServiceDetailsComponent;

public final class RecommendationsLambdas implements Function2 {
    public final /* synthetic */ Object $actions;
    /**
     * 0 selects the title, 1 the wrapped lambda, and anything else the back button. $actions must
     * hold the type that the chosen branch casts to.
     */
    public final /* synthetic */ int $r8$classId;

    public RecommendationsLambdas(int i, Object obj) {
        this.$r8$classId = i;
        this.$actions = obj;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Skips when mask & 3 equals 2 and the composer is skipping. For mask 6 that is 6
                // & 3 = 2; for mask 1 the body always runs.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(474540755, intValue, -1, "my.beeline.android.syritro.features.recommendations.SyriTroRecommendationsScreen.<anonymous>.<anonymous> (SyriTroRecommendationsScreen.kt:38)");
                    }
                    // The key is resolved through the Translator on every non-skipped run, so the
                    // shown text follows whatever translate returns at that moment.
                    TextKt.Text(((Translator) this.$actions).translate("syritro.recommendations.title"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Forwards to the captured lambda with mask 0, so the outer changed flags never reach
            // it.
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-730234233, intValue2, -1, "my.beeline.hub.designsystem.component.toasts.InitiumSnackbar.<anonymous> (Snackbar.kt:45)");
                    }
                    ((ComposableLambdaImpl) this.$actions).invoke(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1631289542, intValue3, -1, "my.beeline.hub.feature.b2broaming.ui.connected.B2BConnectedRoamingServiceDetailsScreenContent.<anonymous>.<anonymous> (B2BConnectedRoamingServiceDetailsScreenContent.kt:55)");
                    }
                    // The start group opened here must be closed by composer3.endReplaceGroup() on every path,
                    // or the slot table becomes unbalanced.
                    composer3.startReplaceGroup(5004770);
                    DefaultB2BConnectedRoamingServiceDetailsComponent defaultB2BConnectedRoamingServiceDetailsComponent = (DefaultB2BConnectedRoamingServiceDetailsComponent) this.$actions;
                    // changed() reports whether the component differs from the one recorded at
                    // this slot on the previous pass.
                    boolean A = composer3.changed(defaultB2BConnectedRoamingServiceDetailsComponent);
                    Object y = composer3.rememberedValue();
                    // Rebuilds on the first composition (empty slot) or when the component
                    // changed, so the button never holds a reference to an older component.
                    if (A || y == Composer.Companion.getEmpty()) {
                        ClickRefFunction clickRefFunction = new ClickRefFunction(0, defaultB2BConnectedRoamingServiceDetailsComponent, B2BConnectedRoamingServiceDetailsComponent.class, "onBackClick", "onBackClick()V", 0, 3);
                        composer3.updateRememberedValue(clickRefFunction);
                        y = clickRefFunction;
                    }
                    KFunction actionRef = (KFunction) y;
                    composer3.endReplaceGroup();
                    // Uses the remembered reference as the click handler and the shared backIcon
                    // singleton as the icon content.
                    InitiumIconButtonKt.InitiumIconButton((Function0) actionRef, null, false, null, (Function2) ComposableSingletons.backIcon, composer3, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
