/*
 * Checks the reply to a profile save by parsing the stanza's XML with a DOM parser and reading the
 * type attribute of its first iq element. The outcome goes to the message listener as a boolean. A
 * result reply then asks the callback to save the profile to preferences, while any other type, or
 * a parsing failure, is reported through ChatEventsManager.onProfileCallback.
 */
package app.xmpp

import app.chat.ChatEventsManager
import app.chat3.ProfileSaveCallback
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.FlyExtensions
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.Stanza
import org.w3c.dom.Element
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException

/**
 * This [VcardResponseListener] is used to listen to xep-0054 response
 * @param callback [ProfileSaveCallback] to check any error occurred while user profile updation
 */
class VcardResponseListener(private val manager: XmppChatService2, private val callback: ProfileSaveCallback) : StanzaListener {

    override fun processStanza(stanza: Stanza) {
        try {
            val factory = DocumentBuilderFactory.newInstance()
            val builder = factory.newDocumentBuilder()
            val inputSource = InputSource()
            inputSource.characterStream = StringReader(
                stanza.toXML().toString()
            )
            val root = (builder.parse(inputSource)
                .getElementsByTagName("iq").item(0) as Element)
            with(manager){
                // Matching is case-insensitive, so RESULT and result both count as success.
                messageListener?.onProfileListener("result".equals(root.getAttribute("type"), ignoreCase = true))
            }

            if ("result".equals(
                    root.getAttribute("type"),
                    ignoreCase = true
                )
            ) {
                callback.saveProfileToPrefs(null)
            } else {
                // A non-result reply reports no message text, only the error flag.
                ChatEventsManager.onProfileCallback(null, true)
            }

        } catch (exp: IOException) {
            // Only these three exception types are caught; each is logged and its localized
            // message passed on as the error.
            LogMessage.e(FlyExtensions.getTAG(this),exp)
            ChatEventsManager.onProfileCallback(exp.localizedMessage!!, true)
        } catch (exp: ParserConfigurationException) {
            LogMessage.e(FlyExtensions.getTAG(this),exp)
            ChatEventsManager.onProfileCallback(exp.localizedMessage!!, true)
        } catch (exp: SAXException) {
            LogMessage.e(FlyExtensions.getTAG(this),exp)
            ChatEventsManager.onProfileCallback(exp.localizedMessage!!, true)
        }
    }

}
