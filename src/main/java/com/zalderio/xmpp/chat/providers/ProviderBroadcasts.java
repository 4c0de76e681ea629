/*
 * Turns a broadcast-list IQ into a ResponseIQ that carries a list of Broadcast objects. parse
 * walks the events until the END_ELEMENT at initialDepth and builds one Broadcast per broadcast
 * element, taking its name and id from child text. Participant ids are gathered into a list that
 * is attached when the participants element closes. Each finished Broadcast is appended when its
 * broadcast element ends, and the IQ type comes from loose text or falls back to result.
 */
package com.zalderio.xmpp.chat.providers;

import android.text.TextUtils;

import com.zalderio.flycommons.LogMessage;
import com.zalderio.xmpp.chat.iqresponse.ResponseIQ;
import com.zalderio.xmpp.chat.models.Broadcast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * The Class ProviderBroadcasts Provides the information about the IQProvider.
 * 
 */
public class ProviderBroadcasts extends IQProvider<ResponseIQ> {

    /**
     * The broadcast.
     */
    private Broadcast broadcast = new Broadcast();

    /**
     * Parses the broadcast list IQ into a ResponseIQ.
     * 
     * @param parser the parser
     * @param initialDepth the depth at which parsing stops
     * @return the response holding the parsed broadcasts
     */
    @Override
    public ResponseIQ parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        // A new list is made at each participants start, so every broadcast gets its own list
        // instead of sharing one.
        List<String> participants = new ArrayList<>();
        ArrayList<Broadcast> allData = new ArrayList<>();
        String iqType = "";
        try {
            while (true) {
                switch (parser.next()) {
                    case START_ELEMENT:
                        String tagname = parser.getName();
                        if ("broadcast".equals(tagname)) {
                            // The field is replaced here, so name, id and participants read
                            // afterwards land on the new object, while the one finished earlier
                            // already sits in allData.
                            broadcast = new Broadcast();
                        } else if ("broadcastname".equalsIgnoreCase(tagname)) {
                            // nextText consumes the element's text, so that text never reaches the
                            // TEXT_CHARACTERS case below.
                            broadcast.setName(parser.nextText());
                        } else if ("broadcastid".equalsIgnoreCase(tagname)) {
                            broadcast.setJid(parser.nextText());
                        } else if ("participants".equalsIgnoreCase(tagname)) {
                            participants = new ArrayList<String>();
                        } else if ("participant".equalsIgnoreCase(tagname)) {
                            participants.add(parser.nextText());
                        }

                        continue;
                    case END_ELEMENT:
                        if ("participants".equalsIgnoreCase(parser.getName())) {
                            broadcast.setParticipants(participants);
                        } else if ("broadcast".equals(parser.getName())) {
                            allData.add(broadcast);
                        }
                        if (parser.getDepth() == initialDepth) {
                            // This break only leaves the switch; the break after the switch then
                            // ends the loop, and every continue skips it.
                            break;
                        }
                        continue;
                    case TEXT_CHARACTERS:
                        // Keeps only the last text node that nextText did not consume.
                        iqType = parser.getText();
                        continue;
                    default:
                        continue;
                }
                break;
            }
        } catch (Exception e) {
            LogMessage.e(e);
        }
        // TextUtils.isEmpty covers both null and empty, so a reply with no loose text is typed
        // result.
        if (TextUtils.isEmpty(iqType)) {
            iqType = "result";
        }
        ResponseIQ responsebroadcast = new ResponseIQ(iqType, "jabber:iq:mod_broadcast");
        responsebroadcast.setBroadcasts(allData);
        return responsebroadcast;
    }
}
