/*
 * Implements ScreenDefinitionD by keeping the NotificationConfig it is given as a final public
 * field.
 */
package profile;

import notification.NotificationConfig;

import screens.ScreenDefinitionD;

public final class PreferenceStoreAdapter implements ScreenDefinitionD {
    public final NotificationConfig preferenceStore;

    public PreferenceStoreAdapter(NotificationConfig preferenceStore) {
        this.preferenceStore = preferenceStore;
    }
}
