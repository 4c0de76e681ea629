/*
 * Pairs a ScreenNavigator with Preferences in final fields set once by the constructor; it adds no
 * logic.
 */
package obtarex;

import app.screens3.ScreenNavigator;
import my.beeline.hub.data.preferences.Preferences;

public final class SectionRouter {
    public final ScreenNavigator navigator;
    public final Preferences preferences;

    public SectionRouter(ScreenNavigator screenNavigator, Preferences preferences) {
        this.navigator = screenNavigator;
        this.preferences = preferences;
    }
}
