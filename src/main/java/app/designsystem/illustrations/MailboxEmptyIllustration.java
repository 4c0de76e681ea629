package app.designsystem.illustrations;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

/**
 * @brief Global accessor for the "Mailbox Empty" illustration painter.
 */
public final class MailboxEmptyIllustration {
    /**
     * @brief Retrieves a painter for the "Mailbox Empty" illustration.
     * @param composer The Compose Composer.
     * @return The illustration painter.
     */
    public static Painter getMailboxEmpty(Composer composer) {
        Painter mailboxEmpty;
        // Opens a group that composer.endReplaceGroup() must close before the painter is returned.
        composer.startReplaceGroup(-61918231);
        if (ComposerKt.isTraceInProgress()) {
            // Tracing runs only while it is active, and its key equals the group key.
            ComposerKt.traceEventStart(-61918231, 0, -1, "my.beeline.hub.designsystem.illustrations.<get-MailboxEmpty> (MailboxEmpty.kt:8)");
        }
        mailboxEmpty = PainterResources_androidKt.painterResource(R.drawable.ill_mailbox_empty, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return mailboxEmpty;
    }
}
