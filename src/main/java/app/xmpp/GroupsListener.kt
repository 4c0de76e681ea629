package app.xmpp

import app.chat.GroupsCallback
import com.talvotra.api.ChatManager
import com.zalderio.flycommons.TAG
import com.zalderio.xmpp.chat.iqresponse.ResponseIQGroup
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.Stanza
import my.beeline.hub.R
import com.zalderio.flycommons.LogMessage

/**
 * A class for retrieve created groups on the server.
 *
 * @param callback the GroupsCallback instance to be invoked to provide the result of this method.
 * @see [GroupsCallback]
 */
class GroupsListener(private val owner: XmppChatService2,
                     private val callback: GroupsCallback) : StanzaListener {

    /**
     * Called when a stanza is processed. Represents the action to be performed
     * on the stanza.
     *
     * @param stanza the stanza to process.
     */
    override fun processStanza(stanza: Stanza) {
        try {
            // Casting inside the try means an unexpected stanza type reaches onFailure, not the
            // caller.
            val groupIqResponse = stanza as ResponseIQGroup
            // The enum value is compared by identity here, which gives the same result as equality
            // for an enum.
            if (IQ.Type.error === groupIqResponse.type) {
                LogMessage.d(owner.TAG, "#group getGroups IQ response failure")
                callback.onFailure(ChatManager.applicationContext.getString(R.string.smsg_something_went_wrong_error))
            } else {
                LogMessage.d(owner.TAG, "#group getGroups IQ response success")
                // The stanza id is passed on with the groups, and the groups are passed on as they
                // are, even when null.
                owner.receiptListener?.onGroupGetGroupsCallback(stanza.getStanzaId(), groupIqResponse.groupModels, callback)
            }
        } catch (e: Exception) {
            LogMessage.d(owner.TAG, "#group getGroups IQ response failure")
            LogMessage.e(owner.TAG, e)
            // The force-unwrap throws if the exception has no message, and that throw escapes this
            // handler.
            callback.onFailure(e.localizedMessage!!)
        }
    }
}
