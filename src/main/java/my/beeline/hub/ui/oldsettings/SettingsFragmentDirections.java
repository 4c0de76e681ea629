/*
 * Static factories for the settings screen's Navigation actions. Each one returns directions that
 * carry only an action id, with no arguments, ready for a navigate call.
 */
package my.beeline.hub.ui.oldsettings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import my.beeline.hub.R;

/**
 * Holds the navigation actions leaving the settings screen; it is never instantiated.
 */
public class SettingsFragmentDirections {
    private SettingsFragmentDirections() {
    }

    public static NavDirections actionSettingsFragmentToUpdateAppFragment() {
        return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_updateAppFragment);
    }

    public static NavDirections actionSettingsFragmentToRateFragment() {
        return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_rateFragment);
    }
}
