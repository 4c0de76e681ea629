/*
 * Loading this class starts one all-interface TrafficMonitor from its static initializer.
 */
package app.image;

public final class TrafficMonitorStarter {
    static {
        new TrafficMonitor(TrafficMonitor.NetworkType.ALL);
    }
}
