/*
 * Pairs notification-permission preferences with a PermissionDecisionState and defines two
 * outcomes a prompt check can yield, ShowPrompt and SkipPrompt, each a stateless singleton
 * compared by type.
 */
package app.dashboard3;

import my.beeline.hub.data.preferences.NotificationPermissionPreferences;

public final class NotificationPermissionStore {
    public final NotificationPermissionPreferences preferences;

    /**
     * Held by reference, so every holder of the same PermissionDecisionState instance sees the
     * same decided value.
     */
    public final PermissionDecisionState promptState;

    public NotificationPermissionStore(NotificationPermissionPreferences notificationPermissionPreferences, PermissionDecisionState permissionDecisionState) {
        this.preferences = notificationPermissionPreferences;
        this.promptState = permissionDecisionState;
    }

    /**
     * Abstract base for the prompt outcomes; each nested subclass is used through its INSTANCE
     * field.
     */
    public static abstract class NotificationPromptAction {

        public static final class ShowPrompt extends NotificationPromptAction {
            public static final ShowPrompt INSTANCE = new ShowPrompt();

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                // Equality is by type, so even a second ShowPrompt instance compares equal to
                // INSTANCE.
                return obj instanceof ShowPrompt;
            }

            @Override
            public final int hashCode() {
                // A fixed hash keeps every ShowPrompt hashing alike, as equals requires.
                return -544252481;
            }

            @Override
            public final String toString() {
                return "Show";
            }
        }

        public static final class SkipPrompt extends NotificationPromptAction {
            public static final SkipPrompt INSTANCE = new SkipPrompt();

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return obj instanceof SkipPrompt;
            }

            @Override
            public final int hashCode() {
                return -544249791;
            }

            @Override
            public final String toString() {
                return "Skip";
            }
        }
    }
}
