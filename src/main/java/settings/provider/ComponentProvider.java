/*
 * Declares the single accessor getComponent, which returns a NewsFeedScreen.
 */
package settings.provider;

import feature.newsfeed.NewsFeedScreen;

public interface ComponentProvider {
    NewsFeedScreen getComponent();
}
