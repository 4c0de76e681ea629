/*
 * Draws the translated "gender" label as a Compose content lambda. The captured Translator is
 * asked again on every pass that is not skipped, so the text reflects translate's current result.
 */
package identification2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import localization.Translator;
import kotlin.Unit;

import app.designsystem.text.TextKt;

import kotlin.jvm.functions.Function2;

public final class GenderFieldContent implements Function2 {

    public final Translator resources;

    public GenderFieldContent(Translator resources) {
        this.resources = resources;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int $changed = ((Number) o2).intValue();
        // Skipped only when the low two bits of $changed are 2 and the composer is skipping. For
        // example, 0 or 3 always redraws and re-translates.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-993882814, $changed, -1, "my.beeline.hub.identification.selfservice.PageContent.<anonymous>.<anonymous>.<anonymous> (UserDataInfo.kt:373)");
            }
            // Every argument other than the text and composer is zero, null or false.
            TextKt.Text(this.resources.translate("gender"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
