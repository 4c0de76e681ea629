/*
 * Applies a finished contact sync to the local roster and then decides what runs next. The handler
 * reads the request and response from the data map. It re-tags roster entries for deleted, added
 * and live contacts, in that order. On a first-time sync it also notifies and syncs rosters. It
 * then posts an update on the main thread and schedules a further sync task only if sync is
 * enabled and the contacts permission check passes. Any failure is logged and handed to the error
 * lambda with the same callback and data.
 */
package app.contactsync

import com.talvotra.utils.Utils
import app.chat.ChatClient
import app.chat.ChatManager
import app.chat.TaskExecutor
import app.contacts2.ContactManager
import app.database.DatabaseHolder
import app.log.Logger
import app.roster.RosterManager
import app.task.ContactSyncTask

import com.zalderio.flycommons.f_2
import com.zalderio.flycommons.k_2
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.models.CommonDTO
import com.zalderio.flynetwork.model.contactsync.ContactSyncRequest
import com.zalderio.flynetwork.model.contactsync.ContactSyncResponse

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.jxmpp.jid.util.JidUtil

object ContactSyncHandler : CoroutineScope {

    val job = JI.a_2.e()

    /**
     * Expects the data map to hold "data", "params" and "isFirstTime" keys, and runs each callback
     * lambda on the main dispatcher.
     */
    suspend fun contactSyncSuccess(dto: CommonDTO) {
        val data = dto.data
        val flyCallback = dto.flyCallback
        try {
            // A missing key yields "" cast to ContactSyncResponse, which throws
            // ClassCastException, so control goes straight to the error lambda in the outer catch.
            val response = (if (data.containsKey("data")) data["data"]!! else "") as ContactSyncResponse
            val request = (if (data.containsKey("params")) data["params"]!! else "") as ContactSyncRequest

            // Deletions run before additions, so a number present in both lists ends as
            // local_contact; a roster already marked deleted_contact keeps that state, and a
            // number with no roster entry is skipped.
            for (deleteContactItemInfo in request.deleteContacts) {
                val context = ChatManager.getContext()
                val mobileNumber = deleteContactItemInfo.mobileNumber!!
                val jid = Utils.getJidFromPhoneNumber(context, mobileNumber.trim(), Prefs.getString("countryCode"))
                val roster = RosterManager.getRoster(jid)
                if (roster != null && !roster.isActiveType.equals("deleted_contact")) {
                    roster.isActiveType = "unknown_contact"
                    DatabaseHolder.daoSession.rosterDao.insertOrReplace(roster)
                }
            }

            for (addContactItemInfo in request.addContacts) {
                val context = ChatManager.getContext()
                val mobileNumber = addContactItemInfo.mobileNumber!!
                val jid = Utils.getJidFromPhoneNumber(context, mobileNumber.trim(), Prefs.getString("countryCode"))
                val roster = RosterManager.getRoster(jid)
                if (roster != null && !roster.isActiveType.equals("deleted_contact")) {
                    roster.isActiveType = "local_contact"
                    DatabaseHolder.daoSession.rosterDao.insertOrReplace(roster)
                }
            }

            val responseDataInfo = response.data
            if (responseDataInfo != null) {
                val liveContacts = responseDataInfo.liveContacts
                if (liveContacts != null) {
                    // Live contacts are marked live_contact even if their roster entry was
                    // deleted_contact, since unlike the loops above this one has no deleted check.
                    for (liveContactsItemInfo in liveContacts) {
                        val context = ChatManager.getContext()
                        val mobileNumber = liveContactsItemInfo.mobileNumber!!
                        // A number that resolves to no jid throws here, aborting the rest of the
                        // sync into the error path.
                        val jid = Utils.getJidFromPhoneNumber(context, mobileNumber.trim(), Prefs.getString("countryCode"))!!
                        Logger.debug(f_2.e(ContactManager), "#chat getProfileAsLiveUser() jid: $jid")
                        JidUtil.b(jid)
                        ChatClient.getInstance().getUserProfile(jid, true, null)
                        val liveContext = ChatManager.getContext()
                        val liveMobileNumber = liveContactsItemInfo.mobileNumber!!
                        val liveJid = Utils.getJidFromPhoneNumber(liveContext, liveMobileNumber.trim(), Prefs.getString("countryCode"))
                        val roster = RosterManager.getRoster(liveJid)
                        if (roster != null) {
                            roster.isActiveType = "live_contact"
                            DatabaseHolder.daoSession.rosterDao.insertOrReplace(roster)
                        }
                    }
                }
            }

            // If the "isFirstTime" key is missing, this cast fails and the failure is caught below
            // like any other.
            if (data["isFirstTime"] as Boolean) {
                Logger.debug(f_2.e(ContactManager), "#chat sendNotifyAllRosters()")
                val username = Prefs.getString("username")
                ChatClient.getInstance().notifyAllRosters(username)
                ChatClient.getInstance().syncRosters(k_2.k.d())
            }

            withContext(Dispatchers.Main.immediate, ContactSyncUpdatedLambda())

            // The sync task is scheduled only when the permission check returns 0; otherwise the
            // missing-permission lambda receives the callback and data instead.
            if (ChatManager.isContactSyncEnabled() &&
                q2.a_2.a(ChatManager.getContext(), "android.permission.READ_CONTACTS") == 0
            ) {
                try {
                    // A scheduling failure is reported through the schedule-failed lambda rather
                    // than the general error lambda.
                    TaskExecutor.execute(ContactSyncTask(request, flyCallback, data))
                } catch (e: Exception) {
                    withContext(Dispatchers.Main.immediate, ContactSyncScheduleFailedLambda(flyCallback, data))
                }
            } else {
                withContext(Dispatchers.Main.immediate, ContactPermissionMissingLambda(flyCallback, data))
            }
        } catch (e: Exception) {
            e.printStackTrace()

            Logger.error(e)

            withContext(Dispatchers.Main.immediate, ContactSyncErrorLambda(e, flyCallback, data))
        }
    }

    /**
     * Coroutines launched from this object use the default dispatcher and are tied to the shared
     * job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job
}
