/*
 * Supplies the Compose content of the news feed activity. It takes the NewsFeedComponent held in
 * the activity's store and lets it render itself with an empty Modifier. The store is read on
 * every run that draws. When the low two bits of the changed flags equal 2 and the composer
 * reports skipping, it jumps to the group end instead.
 */
package my.beeline.hub.feature.newsfeed.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import newsfeed.NewsFeedComponent;

public final class NewsFeedContentLambda implements Function2 {
    public final NewsFeedActivity activity;

    public NewsFeedContentLambda(NewsFeedActivity newsFeedActivity) {
        this.activity = newsFeedActivity;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int intValue = ((Number) rawChanged).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-600196163, intValue, -1, "my.beeline.hub.feature.newsfeed.presentation.NewsFeedActivity.onCreate.<anonymous>.<anonymous> (NewsFeedActivity.kt:26)");
            }
            ((NewsFeedComponent) this.activity.store.getValue()).renderContent(Modifier.Companion, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
