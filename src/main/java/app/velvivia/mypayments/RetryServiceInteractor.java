/*
 * Holds a repository, a preferences store and a prefix derived from the app id.
 */
package app.velvivia.mypayments;

import my.beeline.hub.data.preferences.Preferences;
import my.beeline.hub.data.repository.velviVia.DorteDorRepository;

import app.config3.OdpSettings;

public final class RetryServiceInteractor {

    public final DorteDorRepository repository;

    public final Preferences preferences;

    public final String prefix;

    public RetryServiceInteractor(DorteDorRepository dorteDorRepository, Preferences preferences, OdpSettings odpSettings) {
        this.repository = dorteDorRepository;
        this.preferences = preferences;
        // The prefix is "mb_android_" followed by the app id; for example, an app id of "42" gives
        // "mb_android_42".
        this.prefix = "mb_android_".concat(odpSettings.getAppId());
    }

}
