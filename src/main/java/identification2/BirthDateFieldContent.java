/*
 * Draws the translated "birth_date" label as a Compose content lambda. The Translator is captured
 * at construction and queried on every drawn pass, so the label follows what translate returns at
 * that moment.
 */
package identification2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import localization.Translator;
import kotlin.Unit;

import app.designsystem.text.TextKt;

import kotlin.jvm.functions.Function2;

public final class BirthDateFieldContent implements Function2 {

    public final Translator resources;

    public BirthDateFieldContent(Translator resources) {
        this.resources = resources;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int $changed = ((Number) o2).intValue();
        // With $changed = 2 and a skipping composer, the previous text stays and translate is not
        // called; with a low-bit value such as 0 or 3, the label is looked up again.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1191687750, $changed, -1, "my.beeline.hub.identification.selfservice.PageContent.<anonymous>.<anonymous>.<anonymous> (UserDataInfo.kt:477)");
            }
            // Apart from the text and composer, every argument is zero, null or false.
            TextKt.Text(this.resources.translate("birth_date"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
