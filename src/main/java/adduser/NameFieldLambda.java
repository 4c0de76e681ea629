/*
 * Draws the captured name as plain text, inside the usual skip check and tracing bracket.
 */
package adduser;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import app.designsystem.text.TextKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class NameFieldLambda implements Function2 {
    /**
     * Set once at construction; showing a different text needs a new instance.
     */
    public final String name;

    public NameFieldLambda(String name) {
        this.name = name;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) value).intValue();
        // When the low two bits of the flags are 2 and the composer is skipping, the earlier text
        // stays; for example, 6 & 3 = 2.
        if ((intValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1705933789, intValue, -1, "my.beeline.hub.feature.seb.screen.adduser.NameField.<anonymous> (AddUserScreen.kt:123)");
            }
            TextKt.Text(this.name, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
