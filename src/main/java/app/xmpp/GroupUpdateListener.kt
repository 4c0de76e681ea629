/*
 * Handles the reply to a group-info update. When the service has a group listener, it refreshes
 * the recent-chat entry of a group that is still being created and broadcasts the group id, error
 * flag and result text locally. Whether or not that listener is set, it then posts a callback task
 * to the UI thread.
 */
package app.xmpp

import android.content.Intent
import android.text.TextUtils
import app.callbacks.CallbackTask
import app.chat.ChatCallback
import com.talvotra.api.ChatEventsManager
import com.talvotra.FlyDatabaseManager
import com.talvotra.FlyDatabase
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.xmpp.chat.iqresponse.ResponseIQGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talvotra.dao.MessageDao
import com.talvotra.model.Message
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.Stanza

class GroupUpdateListener(
    private val manager: XmppChatService2, private val callback: ChatCallback
) : StanzaListener {

    override fun processStanza(stanza: Stanza) {
        // Assumes the reply parses as ResponseIQGroup; other stanzas make this cast throw.
        val iq = stanza as ResponseIQGroup
        LogMessage.d(FlyExtensions.getTAG(this),"#group#profile setGroupInfo() success")
        val chatListener= manager.groupListener

        with(ChatEventsManager){
            if (chatListener!=null){
                val error = iq.type == IQ.Type.error
                val groupJid= iq.from.toString()
                val message= iq.result
                LogMessage.v(TAG, "#group onGroupUpdated groupJId => $groupJid")

                val createdGroupJid = SharedPreferenceManager.instance.getString("group_creating")

                // Only the group whose jid matches the stored group_creating value gets its recent
                // chat refreshed, and an empty sender jid never matches.
                if (!TextUtils.isEmpty(groupJid) && groupJid == createdGroupJid) {
                    val messages = FlyDatabase.daoSession
                        .queryBuilder(Message::class.java)
                        .orderAsc(MessageDao.Properties.MsgTime)
                        .where(MessageDao.Properties.ChatUser.eq(groupJid))
                        .where(MessageDao.Properties.IsDeleted.notEq(true))
                        .list()
                    // The list is sorted by ascending message time, so the last element is the
                    // newest: messages at times 100, 200 and 300 give the one at 300. With no
                    // undeleted messages there is no update.
                    val lastMessage = if (messages.isNotEmpty()) messages[messages.size - 1] else null
                    if (lastMessage != null) FlyDatabaseManager.RECENT_CHAT
                        .updateRecentChat(lastMessage.mid, lastMessage.msgTime, groupJid, 0)
                }

                val intent = Intent("com.zalderio.update.group.callback")
                intent.putExtra("group_id", groupJid)
                intent.putExtra("error", error)
                intent.putExtra("message", message)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                LogMessage.d(FlyExtensions.getTAG(offlineActionServiceHandler), "onGroupUpdated $groupJid")
            }
        }

        // Reached whether or not a group listener is set, so the caller's listener hears back
        // either way.
        FlyExtensions.runOnUiThread(CallbackTask(4, callback.listener))
    }
}
