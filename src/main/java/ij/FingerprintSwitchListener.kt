/*
 * Persists each toggle of the application page's fingerprint switch.
 */
package ij

import android.widget.CompoundButton
import my.beeline.hub.settings.SettingsApplicationFragment

/** The fingerprint switch stores the user's choice. */
class FingerprintSwitchListener(private val fragment: SettingsApplicationFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Written straight to preferences, unlike the push switch, which goes through the view
        // model.
        fragment.preferences.isFingerprint = isChecked
    }
}
