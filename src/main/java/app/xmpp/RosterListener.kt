/*
 * Turns a roster result stanza into stored contacts. The stanza's XML is reduced to JSON text by
 * XmppUtils and parsed with Gson into Contact objects. Each contact's profile fields are
 * decrypted, a cached vcard's nickname replaces the roster one, and a palette colour is assigned
 * in turn. The contact is then saved and its sync flag cleared. Saving, the completion broadcast,
 * the callback and the main-thread action all run only when the owner has a message listener set.
 */
package app.xmpp

import android.content.Intent
import android.graphics.Color
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.chat.AddSimAction
import com.talvotra.api.ChatEventsManager
import com.talvotra.api.ChatManager
import app.chat.RosterCallback
import xmpp.util.XmppUtils
import com.talvotra.utils.Utils
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.SharedPreferenceManager
import com.zalderio.flycommons.models.Contact
import com.google.gson.reflect.TypeToken
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.Stanza
import my.beeline.hub.R
import app.roster.RosterManager
import app.roster.VcardManager
import com.zalderio.flycommons.LogMessage

/**
 * Class which handled group of synchronise contacts from the roster.
 */
class RosterListener(private val owner: XmppChatService2,
                     private val callback: RosterCallback?) : StanzaListener {

    /**
     * Called when a stanza is processed. Represents the action to be performed
     * on the stanza.
     *
     * @param stanza the stanza to process.
     */
    override fun processStanza(stanza: Stanza) {

        // A null result keeps the empty list, so the stanza still completes with zero contacts.
        val jsonString = XmppUtils.parseResultText(stanza.toXML("jabber:iq:roster").toString())
        var rosterList: MutableList<Contact> = ArrayList()
        if (null != jsonString) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // Contact objects rather than untyped maps.
            val type = object : TypeToken<MutableList<Contact>>(){}.type
            rosterList = FlyUtils.getGSONInstance().fromJson<MutableList<Contact>>(jsonString, type)
        }

        if (owner.messageListener != null) {
            val logMsg = "#chat #profile onRosterCallback listSize => ${rosterList.size}"
            LogMessage.i(ChatEventsManager.TAG, logMsg)
            if (rosterList.isNotEmpty()) {
                // Palette colours are copied into an IntArray, with white for entries that are not
                // colours, before the TypedArray is recycled.
                val colorValues = ChatManager.applicationContext.resources.obtainTypedArray(R.array.colorValues)
                val count = colorValues.length()
                val colorList = IntArray(count)
                for (color in colorList.indices) {
                    colorList[color] = colorValues.getColor(color, Color.WHITE)
                }
                colorValues.recycle()
                var index = 0
                for (contact in rosterList) {
                    LogMessage.i("roster callback::", "roster jid:::" + contact.jid)
                    // When a vcard is cached, its nickname overrides the decrypted one, and name
                    // is only turned from null into an empty string.
                    val vcardCache = VcardManager.findVcard(contact.jid)
                    contact.name = FlyUtils.decryptProfileString(contact.name, contact.jid)
                    contact.nickName = FlyUtils.decryptProfileString(contact.nickName, contact.jid)
                    contact.mobileNumber = FlyUtils.decryptProfileString(contact.mobileNumber, contact.jid)
                    contact.email = FlyUtils.decryptProfileString(contact.email, contact.jid)
                    if (vcardCache != null) {
                        contact.nickName = Utils.returnEmptyStringIfNull(vcardCache.nickName)
                        contact.name = Utils.returnEmptyStringIfNull(contact.name)
                    }
                    // Colours are assigned round-robin from the colour palette
                    index %= count
                    contact.colourCode = colorList[index++]
                    contact.isActiveType = "live_contact"
                    RosterManager.saveContact(contact, "chat")
                    RosterManager.clearSyncNeeded(contact.jid)
                }
            }
            // Set to false after the loop, whether or not any contacts arrived.
            SharedPreferenceManager.instance.storeBoolean("is_get_roster_done", false)
            LocalBroadcastManager.getInstance(ChatManager.applicationContext).sendBroadcast(Intent("com.zalderio.roster.callback"))
            callback?.onSuccess()
            // Runs after the broadcast and the callback.
            ChatEventsManager.executeOnMainThread { AddSimAction(0).invoke() }
        }
    }
}
