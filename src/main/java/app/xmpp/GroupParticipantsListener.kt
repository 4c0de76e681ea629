package app.xmpp

import app.chat.GroupMembersCallback
import com.talvotra.api.ChatManager
import com.zalderio.flycommons.TAG
import com.zalderio.flycommons.models.Contact
import com.zalderio.xmpp.chat.iqresponse.ResponseIQGroup
import com.google.gson.Gson
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.Stanza
import my.beeline.hub.R
import com.zalderio.flycommons.LogMessage

/**
 * A class for retrieve participants for a specific group.
 *
 * @param groupJid the group jid whose participants list to be fetched.
 * @param callback the callback to be invoked to provide the result of this request.
 * @see [GroupMembersCallback]
 */
class GroupParticipantsListener(private val owner: XmppChatService2,
                                private val groupJid: String,
                                private val callback: GroupMembersCallback?) : StanzaListener {

    /**
     * Called when a stanza is processed. Represents the action to be performed
     * on the stanza.
     *
     * @param stanza the stanza to process.
     */
    override fun processStanza(stanza: Stanza) {
        try {
            // A stanza of any other type throws here and is reported through the catch block as a
            // failure, not passed on.
            val groupIqResponse = stanza as ResponseIQGroup

            if (IQ.Type.error == groupIqResponse.type) {
                LogMessage.d(owner.TAG, "#group getParticipants IQ response failure groupJid => $groupJid")
                callback?.onFailure(ChatManager.applicationContext.getString(R.string.smsg_something_went_wrong_error))
            } else {
                LogMessage.d(owner.TAG, "#group getParticipants IQ response success groupJid => $groupJid")
                // The sender address is passed on as the group, and a null participant list
                // becomes an empty list so the receiver never sees null.
                owner.receiptListener?.onGroupGetParticipants(stanza.from.toString(),
                        groupIqResponse.participants ?: emptyList(),
                        groupIqResponse.details,
                        callback)
            }
        } catch (exception: Exception) {
            LogMessage.d(owner.TAG, "#group getParticipants IQ response failure groupJid => $groupJid")
            LogMessage.e(owner.TAG, exception)
            // The force-unwrap throws if the exception has no message, and that second exception
            // leaves this method uncaught.
            callback?.onFailure(exception.localizedMessage!!)
        }
    }
}
