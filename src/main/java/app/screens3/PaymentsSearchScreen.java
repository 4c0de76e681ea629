package app.screens3;

import tracking.AnalyticsTracker;

/**
 * Analytics of the payments search screen (ServiceSearchFragment); its events are PaymentsEvent ids.
 */
public final class PaymentsSearchScreen extends AnalyticsTracker {
    /**
     * Fixed route name that screenName() returns.
     */
    public final String route = "payments_search_sv";

    public PaymentsSearchScreen(ScreenNavigator screenNavigator) {
        super(screenNavigator, null);
    }

    @Override
    public final String screenName() {
        return this.route;
    }
}
