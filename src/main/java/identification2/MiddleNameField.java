/*
 * Compose content lambda that renders the translated middle_name label as a design-system Text
 * with the captured Translator, matching the first-name field except for the key.
 */
package identification2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import app.designsystem.text.TextKt;

import kotlin.jvm.functions.Function2;

import localization.Translator;

public final class MiddleNameField implements Function2 {
    public final Translator strings;

    public MiddleNameField(Translator strings) {
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int changed = ((Number) o2).intValue();
        // Written as the negation of the skip test: the Text is emitted unless the low two bits of
        // changed are 2 and the composer is skipping, in which case only skipToGroupEnd runs.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1540275455, changed, -1, "my.beeline.hub.identification.selfservice.PageContent.<anonymous>.<anonymous>.<anonymous> (UserDataInfo.kt:358)");
            }
            TextKt.Text(strings.translate("middle_name"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
