/*
 * Clears synced device contacts, then either runs a forced-delete contact sync over the network
 * or, when offline, queues the revoke as an offline action. Both paths end by calling the callback
 * and notifying the profile listener.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flynetwork.model.contactsync.ContactSyncRequest
import com.talvotra.AppUtils
import com.talvotra.FlyDatabaseManager
import com.talvotra.api.network.FlyNetwork
import com.talvotra.utils.DeviceContactOperation

suspend fun runContactSync(callback: FlyCallback) {
    DeviceContactOperation.removeSyncedContacts()
    val isNetConnected = AppUtils.isNetConnected(ChatManager.applicationContext)
    if (!isNetConnected) {
        FlyDatabaseManager.OFFLINE_ACTION.insertOfflineRevokeContactSync("com.zalderio.revoke.contact.sync")
        // Offline is reported as success with an empty map once the revoke has been queued instead
        // of sent.
        callback.flyResponse(true, null, HashMap<String, Any>())
        ChatEventsManager.profileEventsListener?.onContactSyncComplete(true)
        return
    }
    val builder = ContactSyncRequest(forceDelete = true)
    FlyNetwork.contactSync(builder, false, FlyCore.contactSyncState) { isSuccess, throwable, data ->
        callback.flyResponse(isSuccess, throwable, data)
        ChatEventsManager.profileEventsListener?.onContactSyncComplete(isSuccess)
    }
}
