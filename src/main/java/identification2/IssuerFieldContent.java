/*
 * Draws the translated "issuer" label as a Compose content lambda. The captured Translator is
 * consulted on every non-skipped pass, so the label reflects what translate returns at that
 * moment.
 */
package identification2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import localization.Translator;
import kotlin.Unit;

import app.designsystem.text.TextKt;

import kotlin.jvm.functions.Function2;

public final class IssuerFieldContent implements Function2 {

    public final Translator resources;

    public IssuerFieldContent(Translator resources) {
        this.resources = resources;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int $changed = ((Number) o2).intValue();
        // The body is bypassed only when the low two bits of $changed equal 2 and getSkipping() is
        // true. For example, $changed = 3 always redraws.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(645295109, $changed, -1, "my.beeline.hub.identification.selfservice.PageContent.<anonymous>.<anonymous>.<anonymous> (UserDataInfo.kt:447)");
            }
            // Every argument except the text and composer is zero, null or false.
            TextKt.Text(this.resources.translate("issuer"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
