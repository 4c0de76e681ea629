/*
 * Singleton composable body that draws the outlined cross icon with no content description and
 * default settings. It skips drawing when the changed mask and composer allow it.
 */
package app.newsfeed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import designsystem.icon.IconKt;
import app.designsystem.icons.CrossDefaultOutlinedIcon;

public final class NewsFeedWebViewLambdaBody implements Function2 {
    /**
     * NewsFeedWebViewComposables wraps this shared instance.
     */
    public static final NewsFeedWebViewLambdaBody INSTANCE = new NewsFeedWebViewLambdaBody();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips only when the low two bits of changed equal 2 and the composer is skipping. For
        // example, changed 2 skips, while changed 1 draws.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(468355158, changed, -1, "my.beeline.hub.feature.newsfeed.presentation.components.ComposableSingletons$NewsFeedWebViewContentKt.lambda$468355158.<anonymous> (NewsFeedWebViewContent.kt:39)");
            }
            // The first two arguments are null, so the icon gets no description or modifier from
            // this call.
            IconKt.Icon(null, null, CrossDefaultOutlinedIcon.getCrossDefaultOutlined(composer, 0), null, 0L, composer, 6, 26);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
