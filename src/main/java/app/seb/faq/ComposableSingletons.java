/*
 * Holds one composable lambda that draws the close icon, built once in the static initializer from
 * a stateless singleton body. The body takes the Composer and the changed bits. When the low two
 * bits are 2 and the composer reports skipping, it skips to the group end. Otherwise it draws the
 * cross icon, with trace start and end calls that run only while tracing is in progress.
 */
package app.seb.faq;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import designsystem.icon.IconKt;
import kotlin.jvm.functions.Function2;
import app.designsystem.icons.CrossDefaultOutlinedIcon;

public final class ComposableSingletons {
    public static final ComposableLambdaImpl closeIcon;

    static {
        CloseButtonContent content = CloseButtonContent.INSTANCE;
        // Uses the same key, 806297331, as the trace event in CloseButtonContent, so the lambda
        // and its trace share one identifier.
        closeIcon = new ComposableLambdaImpl(806297331, false, content);
    }

    public static final class CloseButtonContent implements Function2 {
        public static final CloseButtonContent INSTANCE = new CloseButtonContent();

        @Override
        public final Object invoke(Object p0, Object p1) {
            Composer $composer = (Composer) p0;
            int $changed = ((Number) p1).intValue();
            if (($changed & 3) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
            } else {
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventStart(806297331, $changed, -1, "my.beeline.hub.feature.seb.screen.details.ComposableSingletons$SebDetailsScreenKt.lambda$806297331.<anonymous> (SebDetailsScreen.kt:150)");
                }
                IconKt.Icon("Close", null, CrossDefaultOutlinedIcon.getCrossDefaultOutlined($composer, 0), null, 0L, $composer, 6, 26);
                if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        }
    }
}
