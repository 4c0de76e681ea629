/*
 * Implements ScreenDefinitionE by holding a NotificationConfig and a ProfileCache; the
 * constructor's appConfig argument is stored as profileStore.
 */
package profile;

import cache.ProfileCache;

import notification.NotificationConfig;

import screens.ScreenDefinitionE;

public final class ProfileHolder implements ScreenDefinitionE {
    public final NotificationConfig profileStore;
    public final ProfileCache profileCache;

    public ProfileHolder(NotificationConfig appConfig, ProfileCache profileCache) {
        this.profileStore = appConfig;
        this.profileCache = profileCache;
    }
}
