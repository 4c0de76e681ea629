/*
 * Callback that receives the theme mode chosen in the dev panel.
 */
package devpanel;

import app.theme.ThemeMode;

public interface DevPanelListener {
    void onEnvironmentChanged(ThemeMode themeMode);
}
