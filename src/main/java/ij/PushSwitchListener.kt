package ij

import android.widget.CompoundButton
import my.beeline.hub.settings.SettingsApplicationFragment

/** The push switch hands the choice to the shared view model, which saves and posts it. */
class PushSwitchListener(private val fragment: SettingsApplicationFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.onPushSendAllowedChanged(isChecked)
    }
}
