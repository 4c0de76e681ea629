/*
 * Implements ScreenDefinitionB by holding the NotificationConfig passed to its constructor in a
 * final field.
 */
package profile;

import notification.NotificationConfig;

import screens.ScreenDefinitionB;

public final class SessionStoreAdapter implements ScreenDefinitionB {
    public final NotificationConfig sessionStore;

    public SessionStoreAdapter(NotificationConfig sessionStore) {
        this.sessionStore = sessionStore;
    }
}
