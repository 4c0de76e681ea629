/*
 * Contract to query network availability and to shut the monitor down.
 */
package app.network5;

public interface NetworkMonitor {
    boolean isNetworkAvailable();

    void shutdown();
}
