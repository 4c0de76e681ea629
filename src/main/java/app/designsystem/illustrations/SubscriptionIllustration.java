package app.designsystem.illustrations;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.res.PainterResources_androidKt;
import my.beeline.hub.R;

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
        // Opens a group, and composer.endReplaceGroup() closes it. Removing either call unbalances the
        // composition.
        composer.startReplaceGroup(-478300219);
        if (ComposerKt.isTraceInProgress()) {
            // The trace key repeats the group key, so keep them in step.
            ComposerKt.traceEventStart(-478300219, 0, -1, "my.beeline.hub.designsystem.illustrations.<get-Subscription> (Subscription.kt:8)");
        }
        subscription = PainterResources_androidKt.painterResource(R.drawable.ill_subscription, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return subscription;
    }
}
