/*
 * Keeps only the reactive profile store from its constructor arguments. The two stored-profile use
 * cases and the profile manager are accepted but not retained.
 */
package app.domain.i;

import kz.brivarix.hitter_domain.use_case.profile.local.GetStoredProfileUseCase;
import kz.brivarix.hitter_domain.use_case.profile.local.UpdateStoredProfileUseCase;

import app.domain.repository.Refresher;

import app.domain.settings.ProfileManager;

public final class ProfileLocalHolder {
    public final Refresher profileStore;

    public ProfileLocalHolder(Refresher reactiveProfileStore, UpdateStoredProfileUseCase updateStoredProfileUseCase, GetStoredProfileUseCase getStoredProfileUseCase, ProfileManager profileManager) {
        profileStore = reactiveProfileStore;
    }
}
