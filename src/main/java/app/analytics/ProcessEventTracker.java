/*
 * Builds an analytics event from the given event name and sends it through the navigator's
 * logEvent. Its four parameters mark the process as mnp and carry the delivery type, status and
 * failure reason.
 */
package app.analytics;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import app.screens3.ScreenNavigator;

import java.util.Map;

import app.analytics8.Event;

public final class ProcessEventTracker {

    public final ScreenNavigator eventSink;

    public ProcessEventTracker(ScreenNavigator eventSink) {
        this.eventSink = eventSink;
    }

    public final void trackProcess(String event, String status, String failureReason, boolean delivery) {
        // A true delivery flag gives "delivery" and false gives "esim".
        Map<String, String> params = MapsKt.mapOf(new Pair<>("process", "mnp"), new Pair<>("deliveryType", delivery ? "delivery" : "esim"), new Pair<>("status", status), new Pair<>("failureReason", failureReason));
        eventSink.logEvent(new Event(event, params));
    }
}
