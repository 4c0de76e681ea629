/*
 * Converts a roster IQ into a RosterIq whose rosterJson is a JSON array of items. parse takes jid,
 * name and subscription from each item tag and hands a nested profile element to parseProfile,
 * which passes each child of a vCard to XmppUtils.putProfileField along with the same JSONObject.
 * Each loop keeps the depth of the element it started in and stops at that element's end tag, so
 * nested end tags are ignored. Exceptions are logged where they occur, and parsing continues or
 * ends with what was gathered.
 */
package app.xmpp.provider;

import com.zalderio.flycommons.LogMessage;

import com.zalderio.xmpp.chat.iqresponse.RosterIq;

import java.io.IOException;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import xmpp.util.XmppUtils;

public final class RosterIqProvider extends IQProvider {
    /**
     * Called on a profile start tag; it returns once the parser reaches the profile's end tag,
     * leaving it there for the caller's loop.
     */
    public static void parseProfile(XmlPullParser xmlPullParser, JSONObject item) throws XmlPullParserException, IOException {
        int depth = xmlPullParser.getDepth();
        try {
            profileLoop:
            while (true) {
                switch (xmlPullParser.next()) {
                    case START_ELEMENT:
                        if ("vCard".equalsIgnoreCase(xmlPullParser.getName())) {
                            // The vCard depth marks where the inner loop stops; continue then
                            // resumes the profile loop after the vCard end tag.
                            int vCardDepth = xmlPullParser.getDepth();
                            try {
                                while (true) {
                                    switch (xmlPullParser.next()) {
                                        case START_ELEMENT:
                                            // Each start element inside the vCard, at any depth,
                                            // is passed with its name.
                                            XmppUtils.putProfileField(item, xmlPullParser, xmlPullParser.getName());
                                            break;
                                        case END_ELEMENT:
                                            if (xmlPullParser.getDepth() == vCardDepth) {
                                                continue profileLoop;
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            } catch (Exception e) {
                                // A failure inside the vCard is logged, and the profile loop
                                // resumes from wherever the parser stopped.
                                LogMessage.e(e);
                            }
                        }
                        break;
                    case END_ELEMENT:
                        if (xmlPullParser.getDepth() == depth) {
                            return;
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // An outer failure is logged and the method returns, keeping fields already put into
            // item.
            LogMessage.e(e);
        }
    }

    @Override
    public final IQ parse(XmlPullParser xmlPullParser, int i, XmlEnvironment xmlEnvironment) throws org.jivesoftware.smack.xml.XmlPullParserException, IOException, SmackParsingException {
        JSONArray json = new JSONArray();
        try {
            parseLoop:
            while (true) {
                // A new object is made for every event; only item start tags fill it, so the
                // length check below drops the empty ones.
                JSONObject item = new JSONObject();
                itemSwitch:
                switch (xmlPullParser.next()) {
                    case START_ELEMENT:
                        if ("item".equalsIgnoreCase(xmlPullParser.getName())) {
                            // org.json removes a key put with null, so a missing attribute leaves
                            // no key, and an item without all three attributes and without profile
                            // fields stays empty and is dropped.
                            item.put("jid", xmlPullParser.getAttributeValue(null, "jid"));
                            item.put("name", xmlPullParser.getAttributeValue(null, "name"));
                            item.put("subscription", xmlPullParser.getAttributeValue(null, "subscription"));
                            // The item's own depth lets the inner loop end on the item's end tag
                            // rather than a nested one.
                            int depth = xmlPullParser.getDepth();
                            try {
                                while (true) {
                                    switch (xmlPullParser.next()) {
                                        case START_ELEMENT:
                                            if ("profile".equalsIgnoreCase(xmlPullParser.getName())) {
                                                parseProfile(xmlPullParser, item);
                                            }
                                            break;
                                        case END_ELEMENT:
                                            if (xmlPullParser.getDepth() == depth) {
                                                // This leaves only the switch, so the filled item is
                                                // still added below.
                                                break itemSwitch;
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            } catch (Exception e) {
                                // A failure inside an item is logged, and the partly filled item
                                // is still added.
                                LogMessage.e(e);
                            }
                        }
                        break;
                    case END_ELEMENT:
                        // The end tag at depth i closes the IQ.
                        if (xmlPullParser.getDepth() == i) {
                            break parseLoop;
                        }
                        break;
                    default:
                        break;
                }
                if (item.length() > 0) {
                    json.put(item);
                }
            }
        } catch (Exception e) {
            LogMessage.e(e);
        }
        // One item with jid "a", name "A" and subscription "both" and no profile gives a
        // one-element array holding an object with those three keys.
        String rosterJson = json.toString();
        RosterIq rosterIq = new RosterIq("query", "jabber:iq:roster");
        rosterIq.rosterJson = rosterJson;
        return rosterIq;
    }
}
