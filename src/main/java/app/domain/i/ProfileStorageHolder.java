/*
 * Retains just the reactive profile store. The update and get use cases and the prefs manager
 * given to the constructor are not stored.
 */
package app.domain.i;

import kz.brivarix.hitter_domain.use_case.profile.local.GetStoredProfileUseCase;
import kz.brivarix.hitter_domain.use_case.profile.local.UpdateStoredProfileUseCase;

import app.domain.repository.Refresher;

import app.domain.settings.ProfileManager;

public final class ProfileStorageHolder {
    public final Refresher profileStore;

    public ProfileStorageHolder(Refresher reactiveProfileStore, UpdateStoredProfileUseCase updateStoredProfileUseCase, GetStoredProfileUseCase getStoredProfileUseCase, ProfileManager prefs) {
        profileStore = reactiveProfileStore;
    }
}
