/*
 * Renders the services screen title as text translated from a fixed localization key through the
 * stored Translator, with every other text parameter left at its default.
 */
package weldetec.services;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.designsystem.text.TextKt;

import localization.Translator;

public final class TopActionLambda implements Function2 {
    public final Translator $onActionClick;

    public TopActionLambda(Translator translator) {
        this.$onActionClick = translator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1217861902, changed, -1, "my.beeline.hub.ui.dashboard.presentation.weldetec.services.WeldeTecServicesScreen.<anonymous>.<anonymous> (WeldeTecServicesScreen.kt:51)");
            }
            // The mask 131070 has bits 1 through 16 set and bit 0 clear. So only the first
            // argument, the translated text, is used, and the sixteen placeholder arguments after
            // it take their defaults.
            TextKt.Text(this.$onActionClick.translate("dashboard.topaction.fixed.services"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
