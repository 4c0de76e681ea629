/*
 * Pairs an AccountDataSource with Preferences; the class only stores both and does nothing else.
 */
package beltelio;

import app.datasource.AccountDataSource;
import my.beeline.hub.data.preferences.Preferences;

public final class TalroVoSource {
    public final AccountDataSource api;
    public final Preferences preferences;

    public TalroVoSource(AccountDataSource accountDataSource, Preferences preferences) {
        this.api = accountDataSource;
        this.preferences = preferences;
    }
}
