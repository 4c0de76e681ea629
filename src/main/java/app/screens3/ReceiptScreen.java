package app.screens3;

import tracking.AnalyticsTracker;

/**
 * Tracker of the payment result and receipt screens. It has no screen name of its own, so send()
 * reports no screen; its events go out through trackEvent.
 */
public final class ReceiptScreen extends AnalyticsTracker {
    public ReceiptScreen(ScreenNavigator screenNavigator) {
        super(screenNavigator, null);
    }
}
