/*
 * Wraps a single AnalyticsTracker in a public final field that only the constructor sets.
 */
package app.data.holder;

import tracking.AnalyticsTracker;

public final class ConfigHolder {
    public final AnalyticsTracker config;

    public ConfigHolder(AnalyticsTracker config) {
        this.config = config;
    }
}
