package app.selfservice.flow;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.selfservice.data.repository.identification.IdentificationRepository;

/**
 * Holds the identification repository and preferences for the identification step.
 */
public final class IdentificationDependencies extends PhotoPartFactory {
    public final IdentificationRepository identificationRepository;
    public final Preferences preferences;

    public IdentificationDependencies(IdentificationRepository identificationRepository, Preferences preferences) {
        this.identificationRepository = identificationRepository;
        this.preferences = preferences;
    }
}
