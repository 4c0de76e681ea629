package com.talvotra.api

import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.getTAG
import com.zalderio.xmpp.StanzaResponseListener
import kotlinx.coroutines.launch

/**
 * A listener class responsible for handling the response from an asynchronous request
 * to fetch the status of archived settings.
 *
 * This class implements the `StanzaResponseListener` interface to handle the success or failure
 * of the request and logs the result accordingly.
 *
 * The success or failure of the request is logged using `LogMessage` with relevant details.
 *
 * Note: The success response handling launches a coroutine in the `FlyCore` scope to process
 * the archived settings status. Failure is logged directly.
 */
class ArchivedSettingsStatusResponseListener : StanzaResponseListener {
    override fun onFailure(message: String) {
        // Failure leaves the stored archived-settings flag unchanged.
        LogMessage.e(this.getTAG(), "Archived Chats List Failed: $message")
    }

    override fun onSuccess(resultData: Any?) {
        FlyCore.scope.launch {
            try {
                // The server reports an enabled setting as "1"
                val hasArchivedSettings = resultData!! == "1"
                // A null result throws before this save, so the previous stored value is kept and
                // only the exception is logged.
                Prefs.save("com.zalderio.flycommons.is_archived_settings_enabled", hasArchivedSettings)
                LogMessage.e(
                    this.getTAG(),
                    "Archived Settings Status : $hasArchivedSettings"
                )
            }catch (e:Exception){
                LogMessage.e(this.getTAG(), "Archived Settings Status: ${e.message}")
            }
        }
    }
}
