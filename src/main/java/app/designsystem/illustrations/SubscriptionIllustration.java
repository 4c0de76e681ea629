package app.designsystem.illustrations;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import graphics.Painter;

import resources.DrawableResources;

/**
 * @brief Global accessor for the "Subscription" illustration painter.
 */
public final class SubscriptionIllustration {
    /**
     * @brief Retrieves a painter for the "Subscription" illustration.
     * @param composer The Compose Composer.
     * @return The illustration painter.
     */
    public static Painter getSubscription(Composer composer) {
        Painter subscription;
        // Opens a group, and composer.H() closes it. Removing either call unbalances the
        // composition.
        composer.N(-478300219);
        if (ComposerKt.isTraceInProgress()) {
            // The trace key repeats the group key, so keep them in step.
            ComposerKt.l("my.beeline.hub.designsystem.illustrations.<get-Subscription> (Subscription.kt:8)", -478300219, 0, -1);
        }
        subscription = DrawableResources.painterFor(composer, 2131231760);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.H();
        return subscription;
    }
}
