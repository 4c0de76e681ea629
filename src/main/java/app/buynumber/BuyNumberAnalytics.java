/*
 * Reports buy-number order status to analytics, tagging every event as a delivery order.
 */
package app.buynumber;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.Map;

import app.screens3.ScreenNavigator;

import app.analytics8.Event;

public final class BuyNumberAnalytics {

    public final ScreenNavigator analytics;

    public BuyNumberAnalytics(
        ScreenNavigator analytics
    ) {
        this.analytics = analytics;
    }

    /**
     * Builds a four-entry map with fixed process and deliveryType values plus the given status and
     * reason, then logs it as one Event under identifier.
     */
    public final void reportOrderStatus(String identifier, String status, String reason) {
        Pair pair1 = new Pair<>("process", "buyNumber");
        Pair pair2 = new Pair<>("deliveryType", "delivery");
        Pair pair3 = new Pair<>("status", status);
        Pair pair4 = new Pair<>("failureReason", reason);
        Map map = MapsKt.mapOf(pair1, pair2, pair3, pair4);
        Event event = new Event(identifier, map);
        analytics.logEvent(event);
    }

}
