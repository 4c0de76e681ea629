package app.designsystem.illustrations;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import graphics.Painter;

import resources.DrawableResources;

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
        // Opens a group that composer.H() must close before the painter is returned.
        composer.N(-61918231);
        if (ComposerKt.isTraceInProgress()) {
            // Tracing runs only while it is active, and its key equals the group key.
            ComposerKt.l("my.beeline.hub.designsystem.illustrations.<get-MailboxEmpty> (MailboxEmpty.kt:8)", -61918231, 0, -1);
        }
        mailboxEmpty = DrawableResources.painterFor(composer, 2131231744);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.H();
        return mailboxEmpty;
    }
}
