/*
 * Parses a broadcast IQ into a ResultIq carrying a list of Broadcast objects, each with a name, an
 * id and a participant list. parse reads events until an end tag returns to the starting depth,
 * fills currentBroadcast from child elements, and adds it to the list when its end tag arrives.
 * Errors during parsing are logged and whatever was collected is still returned.
 */
package app.xmpp.provider;

import com.zalderio.flycommons.LogMessage;
import android.text.TextUtils;


import com.zalderio.xmpp.chat.iqresponse.ResultIq;
import com.zalderio.xmpp.chat.models.Broadcast;

import java.io.IOException;
import java.util.ArrayList;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

public final class BroadcastIqProvider extends IQProvider {
    /**
     * Instance field, so the broadcast in progress outlives single events; each broadcast start
     * tag replaces it.
     */
    public Broadcast currentBroadcast;

    @Override
    public final IQ parse(XmlPullParser xmlPullParser, int i, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException, SmackParsingException {
        ArrayList broadcasts = new ArrayList();
        ArrayList participants = new ArrayList();
        // Holds the last text event seen; it is passed with the namespace to ResultIq.
        String text = "";
        try {
            parseLoop:
            while (true) {
                String name;
                switch (xmlPullParser.next()) {
                    case END_ELEMENT:
                        // The collected list is handed over on the participants end tag, and the
                        // broadcast is added on its own end tag.
                        if ("participants".equalsIgnoreCase(xmlPullParser.getName())) {
                            currentBroadcast.participants = participants;
                        } else if ("broadcast".equals(xmlPullParser.getName())) {
                            broadcasts.add(currentBroadcast);
                        }
                        // An end tag at the starting depth i closes the IQ itself and ends the
                        // loop.
                        if (xmlPullParser.getDepth() == i) {
                            break parseLoop;
                        }
                        break;
                    case START_ELEMENT:
                        name = xmlPullParser.getName();
                        if ("broadcast".equals(name)) {
                            currentBroadcast = new Broadcast();
                            break;
                        } else if ("broadcastname".equalsIgnoreCase(name)) {
                            // nextText consumes the element's text and moves to its end tag, so
                            // these children never reach the END_ELEMENT case or overwrite text.
                            currentBroadcast.broadcastName = xmlPullParser.nextText();
                            break;
                        } else if ("broadcastid".equalsIgnoreCase(name)) {
                            currentBroadcast.broadcastId = xmlPullParser.nextText();
                            break;
                        } else if ("participants".equalsIgnoreCase(name)) {
                            // A fresh list for each participants element keeps broadcasts from
                            // sharing one list.
                            participants = new ArrayList();
                            break;
                        } else if ("participant".equalsIgnoreCase(name)) {
                            participants.add(xmlPullParser.nextText());
                            break;
                        } else {
                            break;
                        }
                    case TEXT_CHARACTERS:
                        text = xmlPullParser.getText();
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // An error ends the loop but is only logged; broadcasts added so far are kept.
            LogMessage.e(e);
        }
        // With no text seen, "result" is used.
        if (TextUtils.isEmpty(text)) {
            text = "result";
        }
        ResultIq iq = new ResultIq(text, "jabber:iq:mod_broadcast");
        iq.broadcasts = broadcasts;
        return iq;
    }
}
