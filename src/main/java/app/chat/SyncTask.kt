/*
 * A timer task that restores session state and then refreshes stale profiles and group participant
 * lists. Each run asks for message carbons and sends an available presence with priority 5, each
 * only when authenticated. Each step has its own try, so one failure does not block the other. It
 * then posts ChatConnectionManager.onConnected to the UI thread. Finally it walks the stored
 * rosters, starting profile syncs and group participant syncs on IO coroutines whose results go to
 * empty callbacks.
 */
package app.chat

import com.talvotra.api.ChatManager
import com.zalderio.xmpp.FlyXMPP
import app.contacts2.ContactManager
import com.talvotra.FlyDatabaseManager
import app.core.AppInstance
import app.logging.Logger
import app.tasks.CommonUtils
import app.xmpp.XmppConnections
import com.zalderio.flycommons.CommonMethods
import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flycommons.putErrorMessage
import com.zalderio.flycommons.runOnUiThread
import com.talvotra.dao.RosterDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jivesoftware.smack.packet.Presence
import java.util.HashMap
import java.util.TimerTask

class SyncTask : TimerTask() {

    override fun run() {
        try {
            if (XmppConnections.isConnectedAndAuthenticated()) {
                XmppConnections.instance.enableCarbons()
            } else {
                Logger.info(
                    "FlyXMPP",
                    "Can't send enable carbon since xmpp is not connected and authenticated"
                )
            }
        } catch (exception: Exception) {
            Logger.logException(exception)
        }
        try {
            // The presence is built before the authentication check, so a null connection throws
            // here, is logged, and the send is skipped.
            val presence: Presence = XmppConnections.connection!!
                .stanzaFactory.buildPresenceStanza()
                .ofType(Presence.Type.available)
                .setMode(Presence.Mode.available)
                .setPriority(5)
                .build()
            if (XmppConnections.isConnectedAndAuthenticated()) {
                XmppConnections.connection!!.sendStanza(presence)
            } else {
                Logger.info(
                    "FlyXMPP",
                    "Can't send Presence since xmpp is not connected and authenticated"
                )
            }
        } catch (exception: Exception) {
            Logger.logException(exception)
        }

        // Posted even when carbons or presence could not be sent.
        runOnUiThread { ChatConnectionManager.onConnected() }

        Logger.verbose("FlyCore", "#chat #group #profile startProfileAndParticipantsSync")
        // Every roster except unknown and local contacts
        val queryBuilder = AppInstance.database.rosterDao.queryBuilder()
        queryBuilder.where(RosterDao.Properties.IsActiveType.notEq("unknown_contact"))
        queryBuilder.where(RosterDao.Properties.IsActiveType.notEq("local_contact"))
        // One roster can start both a profile sync and, for groups, a participant sync in the same
        // pass. Each is decided by the roster's own flag.
        for (roster in queryBuilder.list()) {
            if (roster.isSyncNeeded()) {
                if (roster.rosterType == "groupchat") {
                    // getGroupProfile also updates the roster contact on a stable reply. The
                    // FlyException it throws for an invalid JID or no network propagates out of
                    // run().
                    GroupManager.getGroupProfile(roster.jid, object : FlyCallback {
                        override fun onResult(data: HashMap<String, Any>, isSuccess: Boolean) {}
                    })
                } else {
                    val jid = roster.jid
                    // A null isActiveType counts as not live.
                    val isLiveContact = roster.isActiveType != null && roster.isActiveType == "live_contact"
                    val profileCallback = object : FlyCallback {
                        override fun onResult(data: HashMap<String, Any>, isSuccess: Boolean) {}
                    }
                    val flyCallbackData: HashMap<String, Any> = HashMap()
                    // The error map is filled with "user not found" only when no details are
                    // stored, and that entry is then skipped; invalid JIDs are
                    // skipped silently.
                    if (ContactManager.isValidJid(jid)) {
                        // The current user's JID uses the own profile details. Others use stored
                        // contact details.
                        val details = if (CommonMethods.getCurrentUserJid() == jid) {
                            ContactManager.getOwnProfileDetails()
                        } else {
                            ContactManager.getContactDetails(jid)
                        }
                        if (details == null) {
                            val errorMessage = ChatManager.applicationContext.getString(R.string.msg_user_not_found)
                            putErrorMessage(errorMessage, flyCallbackData)
                            FlyException(errorMessage, 807)
                            // Skips to the next roster. A non-group entry would not reach the
                            // participant sync anyway.
                            continue
                        }
                        // When not authenticated, no sync is launched for this contact.
                        if (!FlyXMPP.isConnectedAndAuthenticated()) {
                            putErrorMessage(ChatManager.applicationContext.getString(R.string.msg_not_connected), flyCallbackData)
                            FlyException(ChatManager.applicationContext.getString(R.string.msg_not_connected), 900)
                        } else {
                            CoroutineScope(Dispatchers.IO).launch {
                                ContactManager.syncUserProfile(jid, isLiveContact, details, flyCallbackData, profileCallback)
                            }
                        }
                    }
                }
            }
            if (roster.rosterType == "groupchat" && roster.isParticipantsSyncNeeded()) {
                val jid = roster.jid
                val membersCallback = object : FlyCallback {
                    override fun onResult(data: HashMap<String, Any>, isSuccess: Boolean) {}
                }
                Logger.debug("GroupManager", "#group getGroupMembersList groupJid => $jid")
                val flyCallbackData: HashMap<String, Any> = HashMap()
                if (!GroupManager.isValidGroupJid(jid)) {
                    putErrorMessage(ChatManager.applicationContext.getString(R.string.msg_invalid_group_jid), flyCallbackData)
                    FlyException(ChatManager.applicationContext.getString(R.string.msg_invalid_group_jid), 803)
                    continue
                }
                // The roster is read again from the database. A missing row throws 807 out of
                // run(), ending the remaining loop.
                val groupRoster = FlyDatabaseManager.ROSTER.getRoster(jid)
                    ?: throw FlyException(ChatManager.applicationContext.getString(R.string.msg_user_not_found), 807)
                if (groupRoster.rosterType != "groupchat") {
                    putErrorMessage(ChatManager.applicationContext.getString(R.string.msg_invalid_group_jid), flyCallbackData)
                    FlyException(ChatManager.applicationContext.getString(R.string.msg_invalid_group_jid), 799)
                    continue
                }
                // Online and authenticated, the member list is fetched from the server. Online but
                // unauthenticated, the group is skipped. Offline, the locally stored list from
                // GroupManager.getGroupMembers is passed instead.
                if (CommonUtils.isNetworkConnected(ChatManager.applicationContext)) {
                    if (!CommonUtils.isNetworkConnected(ChatManager.applicationContext)) {
                        throw FlyException(ChatManager.applicationContext.getString(R.string.msg_no_internet), 800)
                    }
                    if (!FlyXMPP.isConnectedAndAuthenticated()) {
                        putErrorMessage(ChatManager.applicationContext.getString(R.string.msg_not_connected), flyCallbackData)
                        FlyException(ChatManager.applicationContext.getString(R.string.msg_not_connected), 900)
                        continue
                    }
                    GlobalScope.launch(Dispatchers.IO) {
                        flyCallbackData[CommonConstants.DATA] = ProfileUpdateBroadcaster.updates.getGroupMembers(jid).await()
                        membersCallback.onResult(flyCallbackData, true)
                    }
                    continue
                }
                GlobalScope.launch(Dispatchers.IO) {
                    flyCallbackData[CommonConstants.DATA] = GroupManager.getGroupMembers(jid)
                    membersCallback.onResult(flyCallbackData, true)
                }
            }
        }
    }
}
