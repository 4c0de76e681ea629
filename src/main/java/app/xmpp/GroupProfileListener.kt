package app.xmpp

import app.chat.GroupProfileCoroutine.GroupProfileCallback
import com.talvotra.api.ChatManager
import com.zalderio.flycommons.TAG
import com.zalderio.xmpp.chat.iqresponse.ResponseIQGroup
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.Stanza
import com.zalderio.flycommons.LogMessage

/**
 * A class for handle result from a group profile request.
 *
 * @param groupJid the group jid whose profile is requested.
 * @param callback the callback that receives this result.
 * @see [GroupProfileCallback]
 */
class GroupProfileListener(private val owner: XmppChatService2,
                           private val groupJid: String,
                           private val callback: GroupProfileCallback) : StanzaListener {

    /**
     * Called when a stanza is processed. Represents the action to be performed
     * on the stanza.
     *
     * @param stanza the stanza to process.
     */
    override fun processStanza(stanza: Stanza) {

        try {
            // A stanza that is not a ResponseIQGroup throws and is reported as a failure by the
            // catch block.
            val groupDetails = (stanza as ResponseIQGroup).details
            if (groupDetails != null) {
                LogMessage.d(owner.TAG, "#group #profile getGroupProfile IQ response success groupJid => $groupJid")
                // The group jid the request was made for replaces whatever jid the response
                // carried.
                groupDetails.jid = groupJid
                callback.onSuccess(groupDetails)
            } else {
                LogMessage.d(owner.TAG, "#group #profile getGroupProfile IQ response failure groupJid => $groupJid")
                callback.onFailure(ChatManager.applicationContext.getString(2132017631))
            }
        } catch (exception: Exception) {
            // The callback runs before logging, and the force-unwrap throws if the exception has
            // no message, so nothing is logged then.
            callback.onFailure(exception.localizedMessage!!)
            LogMessage.e(owner.TAG, exception)
        }
    }
}
