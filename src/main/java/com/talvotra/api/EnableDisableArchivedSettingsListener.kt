package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.addMessage
import com.zalderio.flycommons.runOnUiThread
import com.zalderio.xmpp.StanzaResponseListener

/**
 * A listener class responsible for handling the response from an asynchronous request
 * to enable or disable archived settings.
 *
 * This class implements the `StanzaResponseListener` interface to handle the success or failure
 * of the request, and it interacts with other components to update the app's state and notify
 * relevant listeners.
 *
 * @property enableArchivedSettings The flag indicating whether the archived settings should be enabled or disabled.
 * @property flyCallback The callback used to return the operation result to the caller.
 * @property data A map containing any additional data required for the response, like error messages.
 */
class EnableDisableArchivedSettingsListener(
    private val enableArchivedSettings: Boolean,
    private val flyCallback : FlyCallback,
    private val data: HashMap<String, Any>
) :
    StanzaResponseListener {
    override fun onFailure(message: String) {
        // On failure the stored flag becomes the inverse of the requested value, so it reflects
        // the state the request tried to leave rather than the requested one.
        Prefs.save("com.zalderio.flycommons.is_archived_settings_enabled", !enableArchivedSettings)
        data.addMessage(message)
        // The server message is added to the map before the failure callback is posted, so the
        // callback receives it.
        runOnUiThread(ArchiveSettingFailure(data, flyCallback))
    }

    override fun onSuccess(resultData: Any?) {
        // The flag is saved before the success callback is posted, so code run from the callback
        // reads the new value.
        Prefs.save("com.zalderio.flycommons.is_archived_settings_enabled", enableArchivedSettings)
        runOnUiThread(ArchiveSettingSuccess(data, flyCallback))
    }
}
