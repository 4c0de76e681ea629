/*
 * Completes an offline group sync. On success it deletes the placeholder message, locating it by
 * the same jid-derived id used when it was stored, and the offline-action entry held in the Ref,
 * then reports success; otherwise it forwards error and errorMap unchanged.
 */
package com.talvotra.api

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyExtensions
import com.talvotra.CoreUtils
import com.talvotra.FlyDatabaseManager
import com.talvotra.model.OfflineAction
import kotlin.jvm.internal.Ref

/**
 * Class used to respond the `Offline Group Success`
 * that is required for online group creation process.
 *
 *
 */
class OfflineGroupSyncResponse(private val success: Boolean, private val jid: String,
                               private val action: Ref.ObjectRef<OfflineAction>,private val map: HashMap<String,Any>, private val callback: FlyCallback, private val error: Throwable?, private val errorMap: HashMap<String,Any>){

    /**
     * Perform the actual `Response`.
     */
    fun execute() {
        if (success) {
            FlyDatabaseManager.MESSAGE.deleteMessage(CoreUtils.getGroupCreationPendingMessageID(jid))
            FlyDatabaseManager.OFFLINE_ACTION.deleteOfflineActionEntry(action.element)
            FlyExtensions.addMessage(map, "Group created online and users added to group")
            callback.flyResponse(true, null, map)

        } else {
            // map is not used here; callers must put failure details in errorMap.
            callback.flyResponse(false, error, errorMap)
        }
    }
}
