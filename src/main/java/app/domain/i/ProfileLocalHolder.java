package app.domain.i;

import kz.brivarix.hitter_domain.use_case.profile.local.LoadStoredProfileUseCase;
import kz.brivarix.hitter_domain.use_case.profile.local.SaveStoredProfileUseCase;

import app.domain.repository.Refresher;

import app.domain.settings.ProfileManager;

/**
 * Only the reactive store is retained. The other arguments are not kept.
 */
public final class ProfileLocalHolder {
    public final Refresher profileStore;

    public ProfileLocalHolder(Refresher reactiveProfileStore, SaveStoredProfileUseCase updateStoredProfileUseCase, LoadStoredProfileUseCase getStoredProfileUseCase, ProfileManager profileManager) {
        profileStore = reactiveProfileStore;
    }
}
