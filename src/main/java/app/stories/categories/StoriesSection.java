package app.stories.categories;

import tracking.AnalyticsTracker;

import app.screens3.ScreenNavigator;

/**
 * Analytics tracker for the stories screen. It reports the fixed screen name "stories_sv".
 */
public final class StoriesSection extends AnalyticsTracker {
    public final String pageKey = "stories_sv";

    public StoriesSection(ScreenNavigator screenNavigator) {
        super(screenNavigator, null);
    }

    @Override
    public final String getScreenName() {
        return this.pageKey;
    }
}
