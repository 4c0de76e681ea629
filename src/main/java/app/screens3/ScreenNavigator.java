package app.screens3;

import app.analytics8.AnalyticsUserData;
import app.analytics8.ErrorEvent;
import app.analytics8.Event;

/**
 * Analytics backend interface: startup, user data, screen routes, events and errors.
 */
public interface ScreenNavigator {

    final class ScreenNavigatorHelper {
        // Default implementation: logs the error as a plain event with the same name
        public static void logErrorAsEvent(ScreenNavigator self, ErrorEvent errorEvent) {
            // The error is reduced to an event carrying only its name.
            self.logEvent(new Event(errorEvent.getName()));
        }
    }

    void start();

    void setUserData(AnalyticsUserData userData);

    void openRoute(String route);

    void logEvent(Event event);

    void logError(ErrorEvent errorEvent);
}
