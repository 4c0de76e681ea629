/*
 * Compose content lambda that renders the translated first_name label as a design-system Text,
 * using the Translator given at construction; trace start and end events bracket the call only
 * while tracing is in progress, so the two checks must stay paired.
 */
package identification2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import app.designsystem.text.TextKt;

import kotlin.jvm.functions.Function2;

import localization.Translator;

public final class FirstNameField implements Function2 {
    public final Translator strings;

    public FirstNameField(Translator strings) {
        this.strings = strings;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int changed = ((Number) o2).intValue();
        // With the low two bits of changed equal to 2 and the composer skipping, nothing is
        // emitted and the group is skipped to its end.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2086668096, changed, -1, "my.beeline.hub.identification.selfservice.PageContent.<anonymous>.<anonymous>.<anonymous> (UserDataInfo.kt:347)");
            }
            // Only the label and the composer carry real values; the other parameters are left
            // null, zero or false.
            TextKt.Text(
                    strings.translate("first_name"),
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
