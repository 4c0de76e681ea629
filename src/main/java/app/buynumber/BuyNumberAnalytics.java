package app.buynumber;

import gf.k_2;

import app.collections3.F_2;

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
     * Sends one event named by identifier with fixed process and deliveryType values; status and
     * reason are passed as given.
     */
    public final void reportOrderStatus(String identifier, String status, String reason) {
        k_2 pair1 = new k_2<>("process", "buyNumber");
        k_2 pair2 = new k_2<>("deliveryType", "delivery");
        k_2 pair3 = new k_2<>("status", status);
        k_2 pair4 = new k_2<>("failureReason", reason);
        // The map holds four entries, one per pair, in the order listed.
        Map map = F_2.y(pair1, pair2, pair3, pair4);
        Event event = new Event(identifier, map);
        analytics.track(event);
    }

}
