/*
 * View model that keeps an AnalyticsTrackerHolder; the nested Factory stores the same kind of
 * dependency but builds nothing itself.
 */
package newsfeed;

import app.analytics2.AnalyticsTrackerHolder;

import app.viewmodel2.ScopedViewModel;

public final class StateHolder extends ScopedViewModel {
    public final AnalyticsTrackerHolder source;

    public StateHolder(AnalyticsTrackerHolder source) {
        this.source = source;
    }

    public static final class Factory {
        public final AnalyticsTrackerHolder source;

        public Factory(AnalyticsTrackerHolder source) {
            this.source = source;
        }
    }
}
