/*
 * Analytics screen passing a null name to the tracker and returning its fixed route from
 * screenName.
 */
package app.screens3;

import tracking.AnalyticsTracker;

public final class FaqQuestionsScreen extends AnalyticsTracker {
    public final String route = "faq_questions_sv";

    public FaqQuestionsScreen(ScreenNavigator screenNavigator) {
        super(screenNavigator, null);
    }

    @Override
    public final String screenName() {
        return this.route;
    }
}
