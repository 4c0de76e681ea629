/*
 * Holds the app preferences plus two date formats built once from them: yyyy-MM-dd in the root
 * locale, and d MMM in the app language, which is read only at construction.
 */
package obbefen.ui;

import java.text.SimpleDateFormat;
import java.util.Locale;

import my.beeline.hub.data.preferences.Preferences;

public final class PreferencesSource {

    public final SimpleDateFormat isoDateFormat;
    public final Preferences preferences;

    public final SimpleDateFormat shortDateFormat;

    public PreferencesSource(Preferences preferences) {
        this.preferences = preferences;
        this.isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        this.shortDateFormat = new SimpleDateFormat("d MMM", new Locale(preferences.getAppLanguage()));
    }
}
