package com.talvotra.api.broadcast

import com.zalderio.xmpp.FlyXMPP
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * [BroadcastManager] holds the implementation of the open acccess APIs
 * related to the broadcast
 */
object BroadcastManager {

    /**
     * Exception Handling for the Coroutine
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTrace()
        // The handler only logs, so a failed broadcast call ends its coroutine without crashing
        // the app or reaching the caller.
        println("Coroutine Exception BroadcastManager :  $exception")
    }

    /**
     * Add list of users to the broadcast.
     *
     * @param broadcastJid specify the jid of the broadcast.
     * @param usersList    specifies the users to be added to broadcast.
     */
    fun addUsersToBroadCast(broadcastJid: String?, usersList: List<String>?) {
        // Fire-and-forget: this returns before the request is sent, and any failure reaches only
        // the shared handler, so callers get no result or error back.
        GlobalScope.launch (exceptionHandler) {
            FlyXMPP.getXMPPController().addBroadcastUsers(broadcastJid, usersList)
        }
    }

    /**
     * Create the broadcast.
     *
     * @param broadcastJid  specify xmpp JID of the broadcast to create including host.
     * @param broadcastName specify name of the broadcast.
     * @param users         specify XMPP JIDs to be added to broadcast.
     */
    fun createBroadcast(broadcastJid: String?, broadcastName: String?, users: List<String>?) {
        // Each call runs in its own coroutine, so a create issued just before an add or rename is
        // not guaranteed to reach the controller first.
        GlobalScope.launch (exceptionHandler) {
            FlyXMPP.getXMPPController().createBroadcast(broadcastJid, broadcastName, users)
        }
    }

    /**
     * To delete create broadcast
     *
     * @param broadcastJid Specify the valid broadcast jid to remove.
     */
    fun deleteBroadcast(broadcastJid: String?) {
        GlobalScope.launch (exceptionHandler) {
            FlyXMPP.getXMPPController().deleteBroadcast(broadcastJid)
        }
    }

    /**
     * To get all the broadcast created by the user
     */
    fun getBroadcasts() {
        GlobalScope.launch (exceptionHandler) {
            // Nothing is returned here; the broadcast list is not handed back to the caller by
            // this method.
            FlyXMPP.getXMPPController().getBroadcasts()
        }
    }

    /**
     * Remove list of users from the broadcast.
     *
     * @param broadcastJid specify the jid of the broadcast.
     * @param usersList    specifies the users list to be removed from broadcast.
     */
    fun removeParticipantFromBroadcast(broadcastJid: String, usersList: List<String>) {
        // Unlike the add path, both arguments are non-null here, so a null check happens at the
        // call site.
        GlobalScope.launch (exceptionHandler) {
            FlyXMPP.getXMPPController().removeBroadcastUsers(broadcastJid, usersList)
        }

    }

    /**
     * Update the Broadcast Name
     *
     * @param broadcastJid  specify the jid of the broadcast.
     * @param broadcastName specify the valid broadcast name
     */
    fun updateBroadcastName(broadcastJid: String, broadcastName: String) {
        GlobalScope.launch (exceptionHandler) {
            FlyXMPP.getXMPPController().updateBroadcastName(broadcastJid, broadcastName)
        }
    }
}
