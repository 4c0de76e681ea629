/*
 * Immutable holder pairing the app Preferences with a navigation Router, both fixed at
 * construction and exposed as public fields.
 */
package weldetec;

import my.beeline.hub.data.preferences.Preferences;
import navigation4.Router;

public final class WeldeTecSettings {
    public final Preferences preferences;
    public final Router router;

    public WeldeTecSettings(Preferences preferences, Router router) {
        this.preferences = preferences;
        this.router = router;
    }
}
