/*
 * Implements ScreenDefinitionC by holding the NotificationConfig passed in at construction in a
 * final field.
 */
package profile;

import notification.NotificationConfig;

import screens.ScreenDefinitionC;

public final class ConfigStoreAdapter implements ScreenDefinitionC {
    public final NotificationConfig configStore;

    public ConfigStoreAdapter(NotificationConfig configStore) {
        this.configStore = configStore;
    }
}
