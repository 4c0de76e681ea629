/*
 * Requests a group's profile over XMPP and reports it through a ResultCallback. callFunction sends
 * the status-update request with a GroupProfileCallback that carries the same jid, map and
 * callback. On success the returned Contact is copied into a new Contact marked with the
 * subscribed label and stored as a groupchat roster. Its ProfileDetails are then added to the map
 * before the callback gets true. On failure the error text goes into the map and the callback gets
 * false, and both outcomes are delivered on the main dispatcher.
 */
package app.chat

import com.talvotra.api.ChatManager
import com.zalderio.flycommons.putErrorMessage
import com.talvotra.api.contacts.ContactManager
import com.talvotra.FlyDatabaseManager
import my.beeline.hub.R
import app.xmpp.XmppConnections
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.ResultCallback
import com.zalderio.xmpp.StanzaResponseListener
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flycommons.models.Contact
import com.talvotra.api.contacts.ProfileDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.HashMap

class GroupProfileCoroutine (val groupJid: String, val responseMap: HashMap<String, Any>, val callback: ResultCallback) {

    /**
     * Private; callFunction is the public way to start the request.
     */
    private operator fun invoke() {
        val groupProfileCallback = GroupProfileCallback(groupJid, responseMap,callback)
        XmppConnections.manager.sendStatusUpdate(groupJid, groupProfileCallback)
    }

    class GroupProfileCallback(val groupJid: String, val responseMap: HashMap<String, Any>, val callback: ResultCallback) :
        StanzaResponseListener {
        override fun onFailure(s: String) {
            putErrorMessage(s, responseMap)
            GlobalScope.launch(Dispatchers.Main.immediate) {
                FlyException(s, 801)
                callback.onResult(responseMap, false)
            }
        }
        override fun onSuccess(t: Any?) {
            // t must be a non-null Contact; a null or any other type throws here before anything
            // is stored.
            val responseData = t!! as Contact
            // Only the jid, creation time, nickname and image are copied; the status is replaced
            // with the subscribed label.
            val contact = Contact()
            contact.jid = responseData.jid
            contact.created_at = responseData.created_at
            contact.nickName = responseData.nickName
            contact.image = responseData.image
            contact.status = ChatManager.applicationContext.getString(R.string.fly_subscribed_label)
            FlyDatabaseManager.ROSTER.insertOrUpdateRoster(contact, "groupchat")
            // Reads the profile back after the insert, so it reflects the row just written; the
            // non-null assertion relies on that insert.
            val profileDetails: ProfileDetails = ContactManager.getProfileDetails(groupJid)!!
            FlyExtensions.addData(responseMap, profileDetails)
            // Main.immediate runs the callback at once when already on the main thread and
            // otherwise posts it there.
            GlobalScope.launch(Dispatchers.Main.immediate) {
                callback.onResult(responseMap, true)
            }
        }
    }

    fun callFunction() = invoke()
}
